/*
 * Runs a phrase practice screen. On creation it clears stored session data and puts the first
 * paged request into currentItem, and separately loads a puzzle into phraseList. submitAnswer
 * picks the grid record at the puzzle's coordinates, checks it through the repository, updates and
 * saves the progress counters, then asks the reward presenter to show an award. The presenter
 * calls back into finish, which posts a status and, if isLoading is set, loads the next puzzle and
 * increments count. isSubmitting stops overlapping submissions, and restart clears isLoading so no
 * new puzzle follows the award.
 */
package com.mc.cpyr.module_phrase.ui

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.mc.cpyr.lib_common.action.ActionTrigger
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.lib_common.dialog.GameAwardType
import com.mc.cpyr.module_phrase.data.PhraseRepository
import com.mc.cpyr.module_phrase.presenter.RewardPresenter
import com.mc.cpyr.module_phrase.paging.PagedRequest
import com.mc.cpyr.module_phrase.paging.PhraseData
import com.mc.cpyr.module_phrase.paging.PhraseItem
import com.mc.cpyr.module_phrase.paging.PhraseRecord
import kotlinx.coroutines.delay

class PhraseViewModel : BaseViewModel(), RewardPresenter.RewardListener {
    companion object {
        /**
         * Runs once, when the class is first loaded, before any instance exists.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 174)
        }
    }

    private val repository by lazy { PhraseRepository() }

    val phraseList = MutableLiveData<PhraseData>()
    val currentItem = MutableLiveData<PagedRequest?>()
    val answer = MutableLiveData<PhraseRecord>()
    /**
     * Starts at 0 and goes up by one each time finish loads a new puzzle.
     */
    val count = MutableLiveData<Int>(0)
    
    // 用于通知UI更新状态
    val status = MutableLiveData<Int>()
    
    /**
     * Set by submitAnswer and cleared by restart; finish reads it later to decide whether to load
     * the next puzzle.
     */
    @Volatile
    private var isLoading = false
    private var isSubmitting = false


    /**
     * Built on first use with this view model as its listener, so the presenter's onAwardResult
     * and finish callbacks arrive here.
     */
    private val worker by lazy {
        val builder = RewardPresenter.Builder()
        builder.setListener(this)
        builder.build()
    }

    /**
     * Only logs the reward, code and award type; no state changes here.
     */
    override fun onAwardResult(reward: Float, code: Int, type: GameAwardType) {
        Log.i(StringDecryptor.decrypt2(byteArrayOf(), 18), ByteDecoder.decode(byteArrayOf(), 168) + reward + StringDecryptor.decrypt2(byteArrayOf(), 126) + code + ByteDecoder.decode(byteArrayOf(), 134) + type)
    }

    /**
     * The two launches run independently, so currentItem and phraseList may be filled in either
     * order.
     */
    init {
        startPractice()
        loadData()
    }

    /**
     * Advances pageIndex on every answer, but bumps loadedCount, retryCount and correct only on
     * success. It saves both records and re-posts currentItem so observers see the new counters.
     */
    private fun recordProgress(practiceSuccess: Boolean) {
        val fst = currentItem.value ?: return
        fst.request.pageIndex++
        if (practiceSuccess) {
            fst.request.loadedCount++
            fst.request.retryCount++
        }

        fst.listener.answered++
        if (practiceSuccess) {
            fst.listener.correct++
        }

        // 更新状态到数据库
        repository.queryDao.saveSession(fst.request)
        repository.queryDao.saveProgress(fst.listener)
        currentItem.value = fst
    }

    /**
     * For example, pageSize 10 and pageIndex 3 leave 7; with no current item it gives 0.
     */
    private fun getRemainingCount(): Int {
        val fst = currentItem.value ?: return 0
        return fst.request.pageSize - fst.request.pageIndex
    }

    // 1. 启动练习主流程
    fun startPractice() {
        launch {
            repository.queryDao.clear()
            val firstItem = repository.getPhraseInfo()
            currentItem.value = firstItem
        }
    }

    // 2. 重试
    fun restart(activity: androidx.fragment.app.FragmentActivity) {
        // Resets retryCount and saves it, then clears isLoading so the award that follows does not
        // load a new puzzle.
        val fst = currentItem.value ?: return
        fst.request.retryCount = 0
        launch {
            repository.queryDao.saveSession(fst.request)
            currentItem.value = fst
        }
        isLoading = false

        worker.showAward(activity)
    }

    // 获取当前项
    fun findCurrentItem(): PhraseItem? {
        val data = phraseList.value
        if (data == null) {
            Log.i(ByteDecoder.decode(byteArrayOf(), 16), ByteDecoder.decode(byteArrayOf(), 18))
            return null
        }
        // Gives the first answer option whose value matches the puzzle word, or null if none does.
        return data.answerItems.firstOrNull { it.value == data.word }
    }

    // 3. 加载数据
    fun loadData() {
        launch {
           val nextData = repository.getPhraseData()
            phraseList.value = nextData
        }
    }

    // 获取答案
    private fun pickAnswer(data: PhraseData): PhraseRecord {
        // The grid is read row by row with four cells per row, so coordinateX 2 and coordinateY 1
        // give index 6.
        return data.gridItems[data.coordinateY * 4 + data.coordinateX]
    }

    // 4. 提交答案
    fun submitAnswer(activity: androidx.fragment.app.FragmentActivity, item: PhraseItem) {
        // A second tap is ignored while the first check is still running.
        if (isSubmitting) {
            return
        }
        isSubmitting = true
        isLoading = true
        val data = phraseList.value
        if (data == null) {
            showToast(ByteDecoder.decode(byteArrayOf(), 189))
            isSubmitting = false
            return
        }
        val answer = pickAnswer(data)
        // The chosen value is stored on the picked record and posted to answer before the check
        // runs.
        answer.note = item.value
        this@PhraseViewModel.answer.value = answer

        launch {
            val practiceSuccess = repository.phraseDao.checkAnswer(answer.value.orEmpty(), item.value);
            if (practiceSuccess) {
                // Only a true check reaches here; the picked record's value must then equal the
                // chosen value to count as correct.
                val correct = answer.value == item.value
                recordProgress(correct)
                if (!correct) ActionTrigger.triggerAction41()
                // The remaining count is read after recordProgress has advanced pageIndex.
                worker.showAwardFor(activity, correct, getRemainingCount())
            } else {
                showToast(StringDecryptor.decrypt2(byteArrayOf(), 37))
            }
            isSubmitting = false
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun finish(reward: Float) {
        Log.i(StringDecryptor.decrypt2(byteArrayOf(), 39), StringDecryptor.decrypt2(byteArrayOf(), 86) + isLoading + StringDecryptor.decrypt2(byteArrayOf(), 234) + reward)
        launch {
            if (reward > 0) {
                // Status 1 means a puzzle is pending and 2 means none is; the 300 ms pause comes
                // before any reload.
                status.value = if (isLoading) 1 else 2
                delay(300)
            }
            if (isLoading) {
                loadData()
                count.value = (count.value ?: 0) + 1
            }
        }
    }
}

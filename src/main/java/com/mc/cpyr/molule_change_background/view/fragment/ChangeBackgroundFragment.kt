/*
 * Shows a list of CameraInfo items in a two-column staggered grid and opens another page when one
 * is tapped. onFirstCreated reads a type key from the arguments and calls observeData. observeData
 * ties the activity-scoped ChangeBgMainViewModel to the fragment-scoped ChangeBgSectionViewModel:
 * each selectedItem change makes listViewModel regroup by that key, and each listViewModel.items
 * value goes to the adapter. The grid is configured after that, Glide is called according to
 * scroll state, and a tap reports a stats event and navigates with the tapped position and the
 * current item list.
 */
package com.mc.cpyr.molule_change_background.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.o0O0OooO.oooO0Ooo
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.lib_camera.adapter.ChangeBgAdapter
import com.mc.cpyr.lib_camera.changebg.ChangeBgMainViewModel
import com.mc.cpyr.lib_camera.changebg.ChangeBgSectionViewModel
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.mc.cpyr.lib_camera.widget.SpacingItemDecoration
import com.mc.cpyr.lib_common.base.BaseBindingFragment
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.mc.cpyr.molule_change_background.databinding.ChangeBackgroundBinding
import com.tz.gg.appproxy.StatsDispatcher
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class ChangeBackgroundFragment : BaseBindingFragment<ChangeBackgroundBinding>() {

    /**
     * Scoped to this fragment, so each fragment instance gets its own section model;
     * NewInstanceFactory needs the class to have a no-argument constructor.
     */
    private val listViewModel: ChangeBgSectionViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(ChangeBgSectionViewModel::class.java)
    }

    /**
     * Scoped to the host activity, so every fragment in that activity shares this instance and
     * sees the same selectedItem.
     */
    private val cameraViewModel: ChangeBgMainViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
    }

    /**
     * Replaced in onFirstCreated by the argument string; if that argument is absent it becomes
     * null and the later key!! calls throw NullPointerException.
     */
    private var key: String? = ""

    /**
     * Starting list handed to the adapter; later data reaches the adapter through the callback on
     * listViewModel.items.
     */
    private var items: MutableList<CameraInfo> = mutableListOf()
    private lateinit var adapter: ChangeBgAdapter

    override fun getViewModel(): BaseViewModel {
        return listViewModel
    }

    /**
     * type is the key read from the arguments. With this fragment as lifecycle owner, each new
     * selectedItem value is regrouped by that key and each new items value is passed to the
     * adapter.
     */
    private fun observeData(type: String) {
        CameraLog.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 12) + type)
        cameraViewModel.selectedItem.o00O000(this) { item ->
            // 当选中的数据项Item发生变化的时候，交给listViewModel处理
            listViewModel.groupItemsByType(item, type)
        }
        listViewModel.items.o00O000(this) { it ->
            adapter.o0o0O00(it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ChangeBackgroundBinding {
        return ChangeBackgroundBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {

    }

    override fun onFirstCreated(savedInstanceState: Bundle?) {
        super.onFirstCreated(savedInstanceState)
        // newInstance stores its value under whatever key the caller gives, while this line reads
        // one fixed name, so the value arrives only when the caller used that same name.
        key = arguments?.getString(ByteDecoder.decrypt(byteArrayOf(), 158))
        // 监听数据
        observeData(key!!)

        adapter = ChangeBgAdapter(items)
        binding.recyclerView.run {
            // Inside run, a bare adapter would mean RecyclerView.adapter, so the qualified label
            // is needed to hand over the fragment's field.
            adapter = this@ChangeBackgroundFragment.adapter
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Without an animator, item changes redraw in place with no change animation.
            itemAnimator = null
            if (itemDecorationCount == 0) { // 避免重复添加
                addItemDecoration(SpacingItemDecoration(10))
            }
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only SCROLL_STATE_IDLE takes this branch; DRAGGING and SETTLING both go to the
                // else branch, so its Glide call runs on each of those state changes.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 滚动停止，开始加载图片
                    this@ChangeBackgroundFragment?.let {
                        Glide.with(it).oOoOO00o()
                        CameraLog.getInstance().log(ByteDecoder.decrypt(byteArrayOf(), 88))
                    }
                } else {
                    // 滚动中，暂停加载图片
                    this@ChangeBackgroundFragment?.let {
                        Glide.with(it).oo0o0O0()
                        CameraLog.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 115))
                    }
                }
            }
        })

        adapter.oOoOO0oo(object : oooO0Ooo {
            override fun oO00oOo0(adapter: BaseQuickAdapter<Any?, BaseViewHolder>, view: View, position: Int) {
                TaskDispatcher.runTask74()


                // key!! throws here if the argument was missing, before any navigation starts.
                StatsDispatcher.report(
                    StringDecryptor.decrypt(byteArrayOf(), 233),
                    mapOf(ByteDecoder.decrypt(byteArrayOf(), 145) to key!!)
                )
                // 跳转页面
                o00O000.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0.O00Oo0O()
                    .oO00oOo0(StringDecryptor.decrypt(byteArrayOf(), 210))
                    .withInt(ByteDecoder.decrypt(byteArrayOf(), 198), position)
                    .withParcelableArrayList(
                        ByteDecoder.decrypt(byteArrayOf(), 247),
                        listViewModel.items.oOo00000() as ArrayList<CameraInfo>
                    )
                    .navigation()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        init {
            StringDecryptor.decrypt(byteArrayOf(), 88)
        }

        /**
         * Puts value under key in a fresh Bundle; onFirstCreated reads only one fixed name from
         * it.
         */
        public fun newInstance(key: String, value: String): ChangeBackgroundFragment {
            return ChangeBackgroundFragment().apply {
                arguments = Bundle().apply {
                    putString(key, value)
                }
            }
        }
    }
}

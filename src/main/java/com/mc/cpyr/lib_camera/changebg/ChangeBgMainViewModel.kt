/*
 * Fetches category groups from WallRepository when the view model is constructed and publishes
 * them in two forms. The whole group is posted to selectedItem. A list of type names, with
 * duplicates removed and ordered by typeSort, is posted to typeNames. publishTypes runs only when
 * the group has items, so an empty result leaves typeNames unset.
 */
package com.mc.cpyr.lib_camera.changebg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_camera.wall.CategoryGroup
import com.mc.cpyr.lib_camera.wall.ImageCategory
import com.mc.cpyr.lib_camera.wall.repository.WallRepository
import com.mc.cpyr.lib_common.base.BaseViewModel

class ChangeBgMainViewModel : BaseViewModel() {
    /**
     * Created on first use, which happens during init through loadData.
     */
    private val repositoryLazy by lazy { WallRepository() }

    // 对外暴露的分类数据
    val selectedItem = MutableLiveData<CategoryGroup>()
    // 存储标签名称列表的 LiveData
    private val _typeNames = MutableLiveData<List<String>>()
    val typeNames: LiveData<List<String>> = _typeNames

    init {
        loadData()

    }

    fun loadData() {
        // BaseViewModel.launch sets its state with setValue: it runs on the main thread (the fetch suspends)
        launch {
            val data = repositoryLazy.fetchCategories()

            selectedItem.postValue(data)
            CameraLog.logger.log(ByteDecoder.decrypt(byteArrayOf(), 219) + data.items.firstOrNull())
            // Skipping an empty group means observers of typeNames get no update, not an empty
            // list.
            if (data.items.isNotEmpty()) {
                publishTypes(data)
            }
        }
    }

    // 按 typeSort 数值排序的比较器
    class SortByIdComparator : Comparator<ImageCategory> {
        override fun compare(o1: ImageCategory, o2: ImageCategory): Int {
            // Both values go through toInt before comparing, so the order is numeric.
            return compareValues(o1.typeSort.toInt(), o2.typeSort.toInt())
        }
    }
    /**
     * distinctBy keeps the first item of each type, and that item's typeSort decides the type's
     * position. For example, (A, 2), (B, 1), (A, 0) becomes A(2), B(1), which sorts to [B, A].
     */
    fun publishTypes(groups: CategoryGroup) {
        // 提取去重并排序后的标签名称
        val typeNames = groups.items
            .distinctBy { it.type }
            .sortedWith(SortByIdComparator())
            .map { it.type }
        _typeNames.postValue(typeNames)
    }


}

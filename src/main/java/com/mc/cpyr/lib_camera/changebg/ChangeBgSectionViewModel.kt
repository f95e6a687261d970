/*
 * Builds the card list for one chosen type. groupItemsByType groups the items by type and takes
 * the selected type's items. It orders them by imgSort and maps each one to a CameraInfo. Every
 * card gets the same size: half of the screen width minus the pxToDp(30F) margin, with height at
 * 4/3 of that width. The list is posted to items from any thread.
 */
package com.mc.cpyr.lib_camera.changebg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.device.DeviceInfo
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.lib_camera.info.CameraInfo
import com.mc.cpyr.lib_camera.wall.CategoryGroup
import com.mc.cpyr.lib_camera.wall.ImageCategory
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.vellafen.api.filecache.DensityUtils

class ChangeBgSectionViewModel : BaseViewModel() {
    // 对外暴露处理后的数据
    private val _items = MutableLiveData<List<CameraInfo>>()
    val items: LiveData<List<CameraInfo>> = _items

    // 按类型分组并生成选中类型的展示数据
    fun groupItemsByType(groups: CategoryGroup, selectedType: String) {
        val cameraInfos = mutableListOf<CameraInfo>()
        val type = groups.items.groupBy { it.type }

        val deviceInfo = DeviceInfo
        val appSpreadAdWidth = DensityUtils.pxToDp(30F)
        // If the screen width is 1080 and the margin value is 30, the width is 525 and the height
        // is 525 * 4 / 3 = 700.
        val adWidth = (deviceInfo.screenWidth - appSpreadAdWidth) / 2

        // 3对4
        val adHeight = adWidth * 4/3
        CameraLog.logger.log(StringDecryptor.decrypt(byteArrayOf(), 53) + Math.abs(deviceInfo.screenWidth) + ByteDecoder.decrypt(byteArrayOf(), 160) + adWidth)



        // 选择特定类型的元素
        val selectedTypeItems = type[selectedType]
            ?.sortedWith(SortByOrderComparator())
            ?.map { item ->
                CameraInfo(
                    item.typeSort,
                    item.imgSort,
                    item.url,
                    item.name,
                    "${item.imgUseCount}${ByteDecoder.decrypt(byteArrayOf(), 12)}",
                    item.imgLikeCount,
                    adWidth,
                    adHeight
                )
            }
        // When selectedType has no group, the value is null, and an empty list is posted so
        // observers still receive an update.
        if (selectedTypeItems != null) {
            cameraInfos.addAll(selectedTypeItems)
        }

        // 更新 LiveData 中的数据
        _items.postValue(cameraInfos)
    }

    // 按 imgSort 数值排序的比较器
    class SortByOrderComparator : Comparator<ImageCategory> {
        override fun compare(o1: ImageCategory, o2: ImageCategory): Int {
            // Both imgSort values are converted with toInt before comparing, so items are ordered
            // numerically.
            return compareValues(o1.imgSort.toInt(), o2.imgSort.toInt())
        }
    }

}

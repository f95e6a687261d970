package com.dn.cxs.evnonex.base.amap.response

import com.google.gson.annotations.SerializedName

/**
 * 门牌信息
 */
internal data class StreetNumber(
    @SerializedName("direction") val direction: Any?,  //方向
    @SerializedName("distance") val distance: Any?,   //与街道距离
    @SerializedName("location") val location: Any?,  //坐标
    @SerializedName("number") val number: Any?,     //门牌值
    @SerializedName("street") val street: Any?  //街道名
)

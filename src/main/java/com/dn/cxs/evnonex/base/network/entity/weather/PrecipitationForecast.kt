/*
 * Gson target for a precipitation forecast: three nullable float lists, a nullable description, a
 * data source and a status string.
 */
package com.dn.cxs.evnonex.base.network.entity.weather

import com.google.gson.annotations.SerializedName

class PrecipitationForecast {

    /**
     * 未来 2 小时降水强度
     */
    @SerializedName("precipitation_2h")
    private val precipitation2h: List<Float>? = null

    /**
     * 降水强度
     */
    @SerializedName("precipitation")
    private val precipitation: List<Float>? = null

    /**
     * 降水概率
     */
    @SerializedName("probability")
    private val probability: List<Float>? = null

    /**
     * 降水描述
     */
    @SerializedName("description")
    val description: String? = null

    /**
     * 降水预报数据来源
     */
    @SerializedName("datasource")
    private val datasource: String = ""

    /**
     * Only description and status are public. The lists and datasource are private and stay null
     * or empty when their keys are absent.
     */
    @SerializedName("status")
    val status: String = ""
}

package com.mc.cpyr.lib_camera.wall

import retrofit2.http.GET
import retrofit2.http.Query

interface WallApi {

    // Fetches the wall image config
    @GET("wallCfg/v1")
    suspend fun fetchWallConfig(
        @Query("value") value: String
    ): ApiResponse<WallImages>

    // Fetches the image config
    @GET("imgCfg/v1")
    suspend fun fetchImageConfig(
        @Query("value") value: String
    ): ApiResponse<ImageConfig>
}

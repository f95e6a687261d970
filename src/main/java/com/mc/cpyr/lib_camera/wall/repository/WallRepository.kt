package com.mc.cpyr.lib_camera.wall.repository

import com.dn.vi.app.base.context.AppContextHolder
import com.mc.cpyr.lib_camera.wall.CategoryGroup
import com.mc.cpyr.lib_camera.wall.WallClient

/** The change-background templates, from the wall server's image config. */
class WallRepository {

    suspend fun fetchCategories(): CategoryGroup {
        val response = WallClient.getInstance().getWallApi().fetchImageConfig(AppContextHolder.getContext().packageName)
        return response.data ?: CategoryGroup(emptyList())
    }
}

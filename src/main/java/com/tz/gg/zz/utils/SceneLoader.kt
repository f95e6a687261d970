package com.tz.gg.zz.utils

import android.os.Environment
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.popup.entity.BatteryScene
import java.io.File

/**
 * The package files (.apk) lying on the shared storage: one [BatteryScene] each, with the app's label, package
 * name (title), path, last change, icon, size (duration) and version (summary) as the file holds them.
 */
object SceneLoader {

    fun loadAll(): List<BatteryScene> {
        val pm = AppContextHolder.getContext().packageManager
        return Environment.getExternalStorageDirectory().walkTopDown()
            .filter { it.isFile && it.name.endsWith(".apk", ignoreCase = true) }
            .map { file: File ->
                val info = pm.getPackageArchiveInfo(file.path, 0)
                val app = info?.applicationInfo?.apply { sourceDir = file.path; publicSourceDir = file.path }
                BatteryScene(
                    app?.loadLabel(pm)?.toString() ?: file.nameWithoutExtension,
                    info?.packageName ?: file.nameWithoutExtension,
                    file.path,
                    file.lastModified(),
                    app?.loadIcon(pm),
                    file.length(),
                    info?.versionName.orEmpty()
                )
            }.toList()
    }
}

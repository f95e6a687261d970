package shared.app.cache.store.cleanup

import android.content.Context
import com.dn.vi.app.base.context.AppContextHolder

/**
 * Clears the app's cached files.
 */
object AppCleaner {

    private var cleared = false

    fun setup(context: Context) {
        cleared = false
    }

    fun clearAll() {
        if (cleared) {
            return
        }
        AppContextHolder.getContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        cleared = true
    }

    fun reset() {
        cleared = false
    }
}

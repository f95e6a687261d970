/*
 * Builds a picture file path inside the app-specific external Pictures directory, taking the file
 * name from ByteDecoder on each call.
 */
package com.mc.cpyr.lib_camera

import android.os.Environment
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import java.io.File

internal object CameraPaths {
    init {
        StringDecryptor.decode(byteArrayOf(), 21)
        StringDecryptor.decode(byteArrayOf(), 184)
        StringDecryptor.decode(byteArrayOf(), 145)
        StringDecryptor.decode(byteArrayOf(), 30)
    }

    /**
     * Only the path string is built; the file itself is not created here.
     */
    fun getPicturePath(): String {
        val picturesDir = AppContext.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // A missing external dir leaves the parent null, so the child path stays relative
        return File(picturesDir?.absolutePath, ByteDecoder.decode(byteArrayOf(), 136)).absolutePath
    }
}

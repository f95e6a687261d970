/*
 * Installs a process-wide uncaught exception handler that runs when a crash happens. It appends
 * device and app details plus the stack trace to a timestamped file, then passes the throwable to
 * Logger.logException and to the default handler that was in place before. Finally it ends the
 * process. Calling init chains the handler in, and later calls return early, so the saved previous
 * handler is never overwritten by this object's own handler.
 */
package com.vellafen.openlib.crash

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.os.Process
import com.vellafen.api.filecache.AppContext
import com.dn.vi.app.cm.log.Logger
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashHandler {

    /**
     * Default handler captured by init; when it is null the crash handler simply skips forwarding.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var initialized = false

    init {
        o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 184)
    }

    fun init() {
        if (initialized) return
        initialized = true
        // Saved before the replacement below, so the original handler still receives every crash.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    // Writes and reports the crash, hands it on to the previous handler, then ends the process.
    private val handler = Thread.UncaughtExceptionHandler { t, e ->
        try {
            writeCrashLog(t, e)
            // Errors from logging are swallowed here on their own, so forwarding to the previous
            // handler still happens.
            try { Logger.logException(e, o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 59)) } catch (_: Exception) {}
            defaultHandler?.uncaughtException(t, e)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Runs even if the previous handler returned normally; System.exit follows as a second way
        // out, and the throw is reached only if neither call ended the process.
        Process.killProcess(Process.myPid())
        System.exit(1)
        throw RuntimeException(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 210))
    }

    /**
     * Builds one text block from model, manufacturer, release, SDK level, versionCode, versionName
     * and the current time via DateFormatUtil, interleaved with fixed text from the helper calls.
     * If getPackageInfo throws, the exception is caught by the catch in writeCrashLog, which then
     * returns false.
     */
    private fun getDeviceInfo(): String {
        val appContext = AppContext
        val pi: PackageInfo = appContext.context.packageManager
            .getPackageInfo(appContext.context.packageName, PackageManager.GET_ACTIVITIES)
        val sb = StringBuilder()
        sb.append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 155)).append(Build.MODEL)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 144))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 191))
            .append(Build.MANUFACTURER)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 231))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 86))
            .append(Build.VERSION.RELEASE)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 239))
            .append(Build.VERSION.SDK_INT)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 10))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 182))
            .append(pi.versionCode)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 251))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 62))
            .append(pi.versionName)
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 10))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 193))
            .append(DateFormatUtil.format(Date(), o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 149)))
            .append(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 81))
        return sb.toString()
    }

    /**
     * Returns true once the report is written and false if opening or writing throws.
     */
    private fun writeCrashLog(t: Thread, e: Throwable): Boolean {
        // Uses internal filesDir only when the external storage state differs from the fixed value
        // and the storage is removable; otherwise uses the app's external files directory.
        val fileDirectory: File = if (o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 81) != Environment.getExternalStorageState()
            && Environment.isExternalStorageRemovable()
        ) {
            File(AppContext.context.filesDir, o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 130))
        } else {
            File(AppContext.context.getExternalFilesDir(""), o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 6))
        }

        // The mkdirs result is not checked; if the directory cannot be made, FileWriter throws and
        // the method returns false.
        if (!fileDirectory.exists()) {
            fileDirectory.mkdirs()
        }

        val fileName = SimpleDateFormat(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 44), Locale.getDefault()).format(Date())
        val crashFile = File(
            fileDirectory,
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 173) + fileName
                    + o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 110)
        )

        LogHelper.logInfo(
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 42),
            o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 110) + crashFile,
        )

        var bw: BufferedWriter? = null
        var pw: PrintWriter? = null
        try {
            // Opened in append mode, so two crashes that produce the same timestamped name end up
            // in one file.
            bw = BufferedWriter(FileWriter(crashFile, true))
            pw = PrintWriter(bw)
            pw.print(getDeviceInfo())
            e.printStackTrace(pw)
            pw.write(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 186))
            // The finally block still runs after this return, flushing and closing the writers.
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            // Closing bw flushes the buffered text to disk; an IOException here escapes to the
            // handler's catch.
            bw?.close()
            pw?.close()
        }
        return false
    }

}

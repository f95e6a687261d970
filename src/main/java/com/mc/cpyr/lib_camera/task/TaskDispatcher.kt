/*
 * Turns screen and permission events into named stats events. Each public handler calls one
 * numbered task. Each task decodes a name with either StringDecryptor or ByteDecoder and passes
 * the result straight to StatsDispatcher.instance.dispatchName. The object keeps no mutable state,
 * so handlers may be called in any order and any number of times, and every completed call sends
 * one name. Two things set one task apart from another: the decoder it uses and the integer it
 * passes with the bytes. Keep both together when a task is moved, copied or renumbered.
 */
package com.mc.cpyr.lib_camera.task

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.tz.gg.appproxy.StatsDispatcher

// Each task hands one fixed, encrypted name to the stats dispatcher.
object TaskDispatcher {

    /**
     * Each read goes through AppContextHolder instead of a stored field, so the object never holds
     * its own reference to a Context.
     */
    private val context: Context
        get() = AppContext.getContext()

    /**
     * Kotlin evaluates the decode argument before dispatchName runs. If decoding throws, the
     * exception leaves this method and no name reaches the dispatcher.
     */
    fun runTask01() {
        // StatsDispatcher.instance is read on every call instead of being cached in a field, so
        // nothing in this object has to be set up before the dispatcher is.
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 124))
    }

    /**
     * Unlike runTask01, this task uses ByteDecoder. If you swap the decoder but keep the bytes and
     * the integer, a different routine gets the same input and the name sent can change.
     */
    fun runTask02() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 140))
    }

    /**
     * runTask02 and runTask03 use the same decoder with different integers (140 against 240), so
     * the two tab handlers send separately decoded names.
     */
    fun runTask03() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 240))
    }

    fun runTask04() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 6))
    }

    fun runTask05() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 50))
    }

    fun runTask06() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 72))
    }

    fun runTask07() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 96))
    }

    fun runTask08() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 188))
    }

    fun runTask09() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 66))
    }

    fun runTask10() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 169))
    }

    fun runTask11() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 179))
    }

    fun runTask12() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 74))
    }

    fun runTask13() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 105))
    }

    fun runTask14() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 245))
    }

    fun runTask15() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 36))
    }

    fun runTask16() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 23))
    }

    fun runTask17() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 110))
    }

    fun runTask18() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 216))
    }

    fun runTask19() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 81))
    }

    /**
     * This is the task reached through the general-purpose dispatch() handler at the bottom of the
     * object.
     */
    fun runTask20() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 32))
    }

    fun runTask21() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 144))
    }

    /**
     * From here on, each task follows the same one-line pattern. Any new task should copy it
     * exactly, changing only the decoder choice and the integer.
     */
    fun runTask22() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 40))
    }

    fun runTask23() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 108))
    }

    fun runTask24() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 182))
    }

    fun runTask25() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 254))
    }

    fun runTask26() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 33))
    }

    fun runTask27() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 249))
    }

    fun runTask28() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 238))
    }

    fun runTask29() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 121))
    }

    fun runTask30() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 68))
    }

    fun runTask31() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 118))
    }

    fun runTask32() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 52))
    }

    fun runTask33() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 78))
    }

    fun runTask34() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 2))
    }

    fun runTask35() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 59))
    }

    fun runTask36() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 202))
    }

    fun runTask37() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 113))
    }

    fun runTask38() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 116))
    }

    fun runTask39() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 156))
    }

    fun runTask40() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 109))
    }

    fun runTask41() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 69))
    }

    fun runTask42() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 210))
    }

    fun runTask43() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 61))
    }

    fun runTask44() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 41))
    }

    fun runTask45() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 163))
    }

    /**
     * This task passes ByteDecoder the same bytes and the same integer (69) as runTask41. Both
     * calls get identical input, so editing one without the other makes two tasks that agree now
     * diverge.
     */
    fun runTask46() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 69))
    }

    fun runTask47() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 122))
    }

    fun runTask48() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 249))
    }

    fun runTask49() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 207))
    }

    fun runTask50() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 230))
    }

    fun runTask51() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 108))
    }

    fun runTask52() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 176))
    }

    fun runTask53() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 10))
    }

    fun runTask54() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 92))
    }

    fun runTask55() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 250))
    }

    fun runTask56() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 132))
    }

    /**
     * This task passes StringDecryptor the same bytes and integer (163) as runTask45, so the two
     * calls receive identical input.
     */
    fun runTask57() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 163))
    }

    fun runTask58() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 190))
    }

    fun runTask59() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 116))
    }

    fun runTask60() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 194))
    }

    fun runTask61() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 32))
    }

    fun runTask62() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 121))
    }

    fun runTask63() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 63))
    }

    /**
     * This task repeats runTask02 exactly: ByteDecoder with the integer 140. A change to either
     * call should be checked against the other.
     */
    fun runTask64() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 140))
    }

    fun runTask65() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 11))
    }

    fun runTask66() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 255))
    }

    fun runTask67() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 152))
    }

    fun runTask68() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 228))
    }

    fun runTask69() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 181))
    }

    fun runTask70() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 62))
    }

    fun runTask71() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 185))
    }

    fun runTask72() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 114))
    }

    fun runTask73() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 215))
    }

    fun runTask74() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 135))
    }

    fun runTask75() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 68))
    }

    /**
     * This task repeats runTask21: StringDecryptor with the integer 144. The two calls receive the
     * same input.
     */
    fun runTask76() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 144))
    }

    fun runTask77() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 186))
    }

    fun runTask78() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 20))
    }

    fun runTask79() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 232))
    }

    fun runTask80() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 1))
    }

    fun runTask81() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 125))
    }

    fun runTask82() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 55))
    }

    fun runTask83() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 22))
    }

    fun runTask84() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 42))
    }

    fun runTask85() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 173))
    }

    fun runTask86() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 152))
    }

    fun runTask87() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 139))
    }

    fun runTask88() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 93))
    }

    fun runTask89() {
        StatsDispatcher.instance.dispatchName(StringDecryptor.decrypt(byteArrayOf(), 57))
    }

    fun runTask90() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 149))
    }

    fun runTask91() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 117))
    }

    fun runTask92() {
        StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 1))
    }


    // The names under which the photo pages call their tasks
    fun onGalleryBackClicked() = runTask01()

    /**
     * Each tab has its own task (02 and 03), so the first and second tab selections are counted
     * under separate names.
     */
    fun onFirstTabSelected() = runTask02()

    fun onSecondTabSelected() = runTask03()

    /**
     * onGalleryResumed uses StringDecryptor through runTask04, while onPageResumed uses
     * ByteDecoder through runTask05. The two resume events never share a name path.
     */
    fun onGalleryResumed() = runTask04()

    fun onPageResumed() = runTask05()

    /**
     * Three back handlers exist: onGalleryBackClicked (task 01), onBackClicked (task 06) and
     * onBackClick (task 11). Each sends its own name, so a caller must use the one wired for its
     * screen.
     */
    fun onBackClicked() = runTask06()

    fun onContinueClicked() = runTask07()

    /**
     * onPermissionResult, onPermissionGranted and onPermissionDenied are independent. Calling the
     * result handler does not call either outcome handler, so a caller that wants both events must
     * make two calls.
     */
    fun onPermissionResult() = runTask08()

    fun onPermissionGranted() = runTask09()

    fun onPermissionDenied() = runTask10()

    /**
     * This handler goes to runTask11, not to runTask06, even though its name differs from
     * onBackClicked by one word.
     */
    fun onBackClick() = runTask11()

    fun onToggleClick() = runTask12()

    /**
     * The camera controls (switch, album, capture, adjust) map one to one onto tasks 13 to 16.
     * None of them shares a task with another handler.
     */
    fun onSwitchCameraClick() = runTask13()

    fun onAlbumClick() = runTask14()

    /**
     * The capture handler routes through runTask15 and ByteDecoder with the integer 36, so one
     * capture click sends one stats name.
     */
    fun onCaptureClick() = runTask15()

    fun onAdjustClick() = runTask16()

    /**
     * onPageShow is the only page-level show event here. It uses runTask17 and StringDecryptor,
     * which is separate from the resume handlers above.
     */
    fun onPageShow() = runTask17()

    /**
     * onModelBack and onModelApply go to adjacent tasks (18 and 19) but use different decoders,
     * StringDecryptor and ByteDecoder.
     */
    fun onModelBack() = runTask18()

    fun onModelApply() = runTask19()

    /**
     * Despite its general name, dispatch() takes no argument and always sends the same single
     * name, through runTask20 and ByteDecoder with the integer 32.
     */
    fun dispatch() = runTask20()
}

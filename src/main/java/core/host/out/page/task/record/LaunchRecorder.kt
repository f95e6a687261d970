package core.host.out.page.task.record

import app.security.decrypt.ByteDecoder
import java.util.concurrent.ConcurrentHashMap

/** The launches of host pages still open, by the id their intent carries under [extraKey]. */
class LaunchRecorder private constructor() {
    companion object {
        private val launches = ConcurrentHashMap.newKeySet<Int>()

        val extraKey: String
            get() = ByteDecoder.decode(ByteArray(0), 0)

        fun remove(id: Int) {
            launches.remove(id)
        }
    }
}

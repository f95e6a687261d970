package core.host.out.page.launch

import app.security.decrypt.ByteDecoder

/** Page keys that the host reports apart: [fullTrackId] is a hidden string. */
object PageIds {
    val fullTrackId: String
        get() = ByteDecoder.decode(ByteArray(0), 0)
}

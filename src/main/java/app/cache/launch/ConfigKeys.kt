package app.cache.launch

import app.security.decrypt.ByteDecoder

/** The launch action that opens a page in a task over the home screen ([IntentLauncher]): a hidden string. */
class ConfigKeys private constructor() {
    val taskOnHomeAction: String = ByteDecoder.decode(ByteArray(0), 0)

    companion object {
        val instance by lazy { ConfigKeys() }
    }
}

package ads.guard

import android.content.Context

interface Plugin {
    fun initialize(context: Context): Boolean

    fun getType(): String

    fun getName(): String

    suspend fun matches(request: Request): Boolean

    suspend fun start(request: Request): Boolean
}

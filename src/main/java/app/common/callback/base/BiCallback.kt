package app.common.callback.base

/**
 * A callback over two values; [com.tz.gg.pipe.router.PluginCallback] is one.
 */
interface BiCallback<A, B>

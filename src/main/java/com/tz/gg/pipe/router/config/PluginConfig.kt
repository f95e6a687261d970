package com.tz.gg.pipe.router.config

/**
 * The plugin loader's configuration.
 */
class PluginConfig

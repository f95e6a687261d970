package com.tz.gg.pipe.router.config

/**
 * The plugin loader's settings.
 */
class PluginSettings

package lib.appinfo.api.core

/**
 * Told of changes of the app's info.
 */
interface AppInfoCallback

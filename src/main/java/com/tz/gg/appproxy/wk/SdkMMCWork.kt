package com.tz.gg.appproxy.wk

/** The worker that loads the ad-SDK config when it is missing. */
typealias SdkMMCWork = SdkConfigUpdateWork

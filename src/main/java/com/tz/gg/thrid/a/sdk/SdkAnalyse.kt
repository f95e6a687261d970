package com.tz.gg.thrid.a.sdk

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A stats SDK's set-up, found by its route: ARouter calls [init] when the provider is first looked up.
 */
interface SdkAnalyse : IProvider

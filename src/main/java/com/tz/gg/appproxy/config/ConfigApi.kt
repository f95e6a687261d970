package com.tz.gg.appproxy.config

import io.reactivex.rxjava3.core.oO0o0oo_2
import retrofit2.oOOoOooO.Oooo00o_2
import retrofit2.oOOoOooO.o000Oo0O

interface ConfigApi {
    @Oooo00o_2("appCfg/v30")
    fun fetchAppConfig(@o000Oo0O("value") cipher: String): oO0o0oo_2<ApiResponse<AppConfig>>

    @Oooo00o_2("/atActive/V1")
    fun fetchActive(@o000Oo0O("value") cipher: String): oO0o0oo_2<ApiResponse<ReportCounter>>
}

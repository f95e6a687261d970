package com.tz.gg.feed.pager

import io.reactivex.rxjava3.core.oO0o0oo_2
import retrofit2.oOOoOooO.Oooo00o_2
import retrofit2.oOOoOooO.o000Oo0O

interface MessageApi {

    @Oooo00o_2("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @o000Oo0O("lsn") lsn: String,
        @o000Oo0O("appVer") appVer: String,
        @o000Oo0O("pid") pid: String,
        @o000Oo0O("cha") cha: String,
        @o000Oo0O("appid") appid: String
    ): oO0o0oo_2<ApiResponse<List<StatusResult>>>


    @Oooo00o_2("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @o000Oo0O("lsn") lsn: String,
        @o000Oo0O("appVer") appVer: String,
        @o000Oo0O("ctype") ctype: String,
        @o000Oo0O("pid") pid: String,
        @o000Oo0O("cha") cha: String,
        @o000Oo0O("appid") appid: String
    ): oO0o0oo_2<ResponseLiveData<List<ForumPost>>>

    @Oooo00o_2("qihooApi/v4")
    fun fetchQihooMessages(
        @o000Oo0O("lsn") lsn: String,
        @o000Oo0O("appVer") appVer: String,
        @o000Oo0O("pid") pid: String,
        @o000Oo0O("cha") cha: String,
        @o000Oo0O("appid") appid: String
    ): oO0o0oo_2<ResponseLiveData<List<ForumPost>>>
}

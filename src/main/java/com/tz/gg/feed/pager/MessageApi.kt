/*
 * Retrofit interface with three GET endpoints that share the lsn, appVer, pid, cha and appid query
 * parameters, which Retrofit appends after any fixed query in the path. The tab call returns an
 * ApiResponse of StatusResult lists, and both message calls return a ResponseLiveData of ForumPost
 * lists.
 */
package com.tz.gg.feed.pager

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface MessageApi {

    @GET("msgApi/v4?vgtype=getTab")
    fun fetchTabs(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ApiResponse<List<StatusResult>>>


    /**
     * Same parameters as fetchTabs plus ctype, with the fixed vgtype switched to getMsg.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("ctype") ctype: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ResponseLiveData<List<ForumPost>>>

    /**
     * This path has no fixed vgtype and no ctype, and its other parameters match fetchTabs.
     */
    @GET("qihooApi/v4")
    fun fetchQihooMessages(
        @Query("lsn") lsn: String,
        @Query("appVer") appVer: String,
        @Query("pid") pid: String,
        @Query("cha") cha: String,
        @Query("appid") appid: String
    ): Observable<ResponseLiveData<List<ForumPost>>>
}

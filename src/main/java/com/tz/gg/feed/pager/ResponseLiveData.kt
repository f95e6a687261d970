/*
 * Specializes ApiResponse to carry an ApiEnvelope around payload type T.
 */
package com.tz.gg.feed.pager

class ResponseLiveData<T> : ApiResponse<ApiEnvelope<T>>()

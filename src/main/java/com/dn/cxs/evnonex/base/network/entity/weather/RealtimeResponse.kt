package com.dn.cxs.evnonex.base.network.entity.weather

/**
 * 实时天气响应
 *
 * 继承自BaseResponse，用于承载实时天气的API响应
 */
class RealtimeResponse<T> : BaseResponse<RealtimeSection<T>>()

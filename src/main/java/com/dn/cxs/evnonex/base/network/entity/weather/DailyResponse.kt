package com.dn.cxs.evnonex.base.network.entity.weather

/**
 * 每日天气响应
 *
 * 继承自BaseResponse，用于承载每日天气的API响应
 */
class DailyResponse<T> : BaseResponse<DailySection<T>>()

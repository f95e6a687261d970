package com.dn.cxs.evnonex.base.network.entity.weather

/**
 * 小时预报响应
 */
class HourlyResponse<T> : BaseResponse<HourlySection<T>>()

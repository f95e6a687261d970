package com.dn.cxs.evnonex.base.network.entity.weather

/**
 * 分钟降水预报响应
 */
class MinutelyResponse<T> : BaseResponse<MinutelySection<T>>()

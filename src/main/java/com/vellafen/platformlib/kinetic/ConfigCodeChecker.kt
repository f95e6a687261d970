/*
 * Maps an integer configuration code to a CFGCODE value with CfgMapper.fromIndex and answers
 * yes/no questions about that value for the AppFlags interface. Each method maps the code again,
 * so nothing is kept between calls.
 */
package com.vellafen.platformlib.kinetic

import base.platform.api.app.AppFlags
import com.brilavan.core.kinetic.api.Constant.CFGCODE

class ConfigCodeChecker : AppFlags {
    override fun isTasking(configCode: Int): Boolean {
        val code = CfgMapper.fromIndex(configCode)
        return code == CFGCODE.FAIL_TASKING
    }

    override fun isSuccess(configCode: Int): Boolean {
        val code = CfgMapper.fromIndex(configCode)
        return code == CFGCODE.SUCCESS
    }

    override fun isExpired(configCode: Int): Boolean {
        val code = CfgMapper.fromIndex(configCode)
        return code == CFGCODE.FAIL_EXPIRES
    }

    /**
     * Net, API fetch, ad flag, connect and config errors count as retryable. SUCCESS, tasking,
     * expiry and every other value return false.
     */
    override fun isRetryable(configCode: Int): Boolean {
        val code = CfgMapper.fromIndex(configCode)
        return when (code) {
            CFGCODE.FAIL_NET,
            CFGCODE.FAIL_APIGET,
            CFGCODE.FAIL_ADFLAG,
            CFGCODE.FAIL_CONNECT_ERROR,
            CFGCODE.FAIL_CONFIG_ERROR -> true
            else -> false
        }
    }
}

/*
 * Converts between config enums and integer indexes. toIndex maps each CFGTYPE to a value from 0
 * to 3, and fromIndex maps the indexes 0 to 8 to CFGCODE values.
 */
package com.vellafen.platformlib.kinetic

import com.brilavan.core.kinetic.api.Constant.CFGCODE
import com.brilavan.core.kinetic.api.Constant.CFGTYPE

object CfgMapper {
    @JvmStatic
    fun toIndex(cfgtype: CFGTYPE): Int {
        // There is no else branch, so each CFGTYPE constant needs its own branch here.
        return when (cfgtype) {
            CFGTYPE.CTYPE_MM -> 0
            CFGTYPE.CTYPE_AD -> 1
            CFGTYPE.CTYPE_XYX -> 2
            CFGTYPE.CTYPE_GAME -> 3
        }
    }

    @JvmStatic
    fun fromIndex(index: Int): CFGCODE {
        // Any index outside 0 to 8, such as -1 or 9, falls back to FAIL_CONNECT_ERROR, the same
        // result as 4.
        return when (index) {
            0 -> CFGCODE.SUCCESS
            1 -> CFGCODE.FAIL_TASKING
            2 -> CFGCODE.FAIL_EXPIRES
            3 -> CFGCODE.FAIL_NET
            4 -> CFGCODE.FAIL_CONNECT_ERROR
            5 -> CFGCODE.FAIL_CONFIG_ERROR
            6 -> CFGCODE.FAIL_APIGET
            7 -> CFGCODE.FAIL_DEBUG
            8 -> CFGCODE.FAIL_ADFLAG
            else -> CFGCODE.FAIL_CONNECT_ERROR
        }
    }
}

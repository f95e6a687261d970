// Stand-in for the outside ad/config SDK's kinetic constants (com.brilavan): the config types and result codes.
package com.brilavan.core.kinetic.api

class Constant {

    enum class CFGTYPE {
        CTYPE_MM, CTYPE_AD, CTYPE_XYX, CTYPE_GAME
    }

    enum class CFGCODE {
        SUCCESS, FAIL_TASKING, FAIL_EXPIRES, FAIL_NET, FAIL_CONNECT_ERROR, FAIL_CONFIG_ERROR, FAIL_APIGET, FAIL_DEBUG, FAIL_ADFLAG
    }
}

// Stand-in for the outside ad SDK's definitions (com.brilavan): the result of opening an ad.
package com.brilavan.ad.common;

public class ADDefine {

    public enum ADResult {
        SUCCESS, FAIL
    }
}

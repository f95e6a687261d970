// Stand-in for the outside ad SDK's ad error (com.brilavan): the parts of the error and its message.
package com.brilavan.ad.common;

public class oooO0Ooo {
    public String oO00oOo0;
    public String oooO0Ooo;
    public String oo00oOOo;
    public String o00O000;

    public String oO00oOo0() {
        return oO00oOo0;
    }
}

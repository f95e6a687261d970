// Stand-in for the outside ad/config SDK's kinetic config (com.brilavan): four switches, set through its builder.
package com.brilavan.core.kinetic.api;

public class oooO0Ooo {

    boolean o00O000;
    boolean oo00oOOo;
    boolean Oooo00o;
    boolean oOOOO0oo = true;

    public static class oO00oOo0 {
        private final oooO0Ooo config = new oooO0Ooo();

        public oO00oOo0 o00O000() {
            config.o00O000 = true;
            return this;
        }

        public oO00oOo0 oo00oOOo() {
            config.oo00oOOo = true;
            return this;
        }

        public oO00oOo0 Oooo00o() {
            config.Oooo00o = true;
            return this;
        }

        public oO00oOo0 oOOOO0oo(boolean enabled) {
            config.oOOOO0oo = enabled;
            return this;
        }

        public oooO0Ooo O00Oo0O() {
            return config;
        }
    }
}

package o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class oooO0Ooo extends ByteDecoder {
    public static String oO00oOo0(byte[] bytes, int key) {
        return decode(bytes, key);
    }
}

package app.security.decrypt;

import java.nio.charset.StandardCharsets;

public class ByteDecoder {
    
    // 解密算法
    public static String decode(byte[] encryptedBytes, int decryptKey) {
        for (int i = encryptedBytes.length - 1; i > 0; i--) {
            encryptedBytes[i] = (byte) (encryptedBytes[i] ^ encryptedBytes[i - 1]);
        }
        encryptedBytes[0] = (byte) (encryptedBytes[0] ^ ((Integer) decryptKey).byteValue());
        return new String(encryptedBytes, StandardCharsets.UTF_8);
    }
}

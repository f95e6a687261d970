/*
 * Reverses a chained XOR over a byte array and reads the bytes as UTF-8 text. decrypt and decrypt2
 * only forward to decode.
 */
package app.security.decrypt;

import java.nio.charset.StandardCharsets;

public class ByteDecoder {
    
    // 解密算法
    public static String decode(byte[] encryptedBytes, int decryptKey) {
        // Empty input returns early, because both the loop and the key step below index element 0.
        if (encryptedBytes.length == 0) return "";
        // Runs from the end so each byte is XORed with its predecessor's still encoded value. The
        // array is overwritten in place, e.g. {0x10, 0x33} with key 0x20 becomes {0x30, 0x23}.
        for (int i = encryptedBytes.length - 1; i > 0; i--) {
            encryptedBytes[i] = (byte) (encryptedBytes[i] ^ encryptedBytes[i - 1]);
        }
        // Only the low eight bits of the key take part; higher bits of decryptKey are dropped by
        // byteValue.
        encryptedBytes[0] = (byte) (encryptedBytes[0] ^ ((Integer) decryptKey).byteValue());
        return new String(encryptedBytes, StandardCharsets.UTF_8);
    }

    // Other names under which the tree calls decode
    public static String decrypt(byte[] encryptedBytes, int decryptKey) {
        return decode(encryptedBytes, decryptKey);
    }

    public static String decrypt2(byte[] encryptedBytes, int decryptKey) {
        return decode(encryptedBytes, decryptKey);
    }
}

package app.security.decrypt.string.codec;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class TextDecryptor extends ByteDecoder {}

package app.security.decrypt.text.codec;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class ByteDecryptor extends ByteDecoder {}

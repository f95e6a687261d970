package app.security.decrypt.strings.codec;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class StringDecryptor extends ByteDecoder {}

package app.common.security.strings.codec;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class StringCipher extends ByteDecoder {}

package app.text.codec.strings.decode;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class ByteStringDecoder extends ByteDecoder {}

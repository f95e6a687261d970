package common.obfuscation.strings.codec.core;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class StringDecoderAlt extends ByteDecoder {}

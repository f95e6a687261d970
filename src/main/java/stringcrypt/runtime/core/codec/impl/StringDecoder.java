package stringcrypt.runtime.core.codec.impl;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class StringDecoder extends ByteDecoder {}

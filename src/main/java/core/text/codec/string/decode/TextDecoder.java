package core.text.codec.string.decode;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class TextDecoder extends ByteDecoder {}

package lib.strings.codec.decode.bytes;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class SecondaryByteDecoder extends ByteDecoder {}

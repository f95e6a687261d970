package shaded.strings.codec.runtime.decode;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class TPDecryptor extends ByteDecoder {}

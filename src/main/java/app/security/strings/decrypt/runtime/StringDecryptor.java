package app.security.strings.decrypt.runtime;

import app.security.decrypt.ByteDecoder;

// The tree calls ByteDecoder under this name too.
public class StringDecryptor extends ByteDecoder {}

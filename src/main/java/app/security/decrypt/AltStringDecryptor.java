package app.security.decrypt;

// The tree calls ByteDecoder under this name too.
public class AltStringDecryptor extends ByteDecoder {}

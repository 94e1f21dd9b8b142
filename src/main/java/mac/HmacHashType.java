package mac;

/** Hash function of an HMAC key. */
public enum HmacHashType { SHA1, SHA224, SHA256, SHA384, SHA512 }

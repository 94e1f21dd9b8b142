package proto;

/** Hash function as named in the key protos. */
public enum HashType { SHA1, SHA224, SHA256, SHA384, SHA512 }

package mac;

/** How an AES-CMAC tag is prefixed. */
public enum AesCmacVariant { TINK, CRUNCHY, LEGACY, RAW }

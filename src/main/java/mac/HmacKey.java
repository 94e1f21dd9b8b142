package mac;

/** An HMAC key. */
public final class HmacKey {
}

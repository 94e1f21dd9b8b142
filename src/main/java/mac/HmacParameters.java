package mac;

/** Parameters of an HMAC key. */
public final class HmacParameters {
}

/*
 * Maps identity result codes to and from their int value. forValue scans values() in order, so 2
 * gives CANCELED and 5 throws UnknownResponseCodeException.
 */
package auth.identity.parcel;

/** Result code of an identity call, written to a parcel as a bare int. */
public enum ResponseCode {
    SUCCESS(0), FAILURE(1), CANCELED(2);

    public final int value;

    ResponseCode(int value) {
        this.value = value;
    }

    /** The code with this value; throws for an int that is no code. */
    public static ResponseCode forValue(int value) throws UnknownResponseCodeException {
        for (ResponseCode code : values()) {
            if (code.value == value) {
                return code;
            }
        }
        throw new UnknownResponseCodeException(value);
    }
}

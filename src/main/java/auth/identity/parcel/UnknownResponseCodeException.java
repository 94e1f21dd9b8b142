/*
 * Checked exception whose message names the unsupported int, for example "Response code 5 is not
 * supported".
 */
package auth.identity.parcel;

/** Thrown by {@link ResponseCode#forValue} for an int that is no response code. */
public class UnknownResponseCodeException extends Exception {
    public UnknownResponseCodeException(int value) {
        super("Response code " + value + " is not supported");
    }
}

/*
 * One-method listener handed an error description as a String.
 */
package reporting;

/** Receives an error message. */
public interface ErrorCallback {
    void onError(String message);
}

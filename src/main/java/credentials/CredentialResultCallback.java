/*
 * Callback given a credential request's result as one untyped Object.
 */
package credentials;

/** Receives the result of a credential request. */
public interface CredentialResultCallback {
    void invoke(Object result);
}

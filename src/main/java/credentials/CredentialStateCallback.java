/*
 * Callback given a credential state request's result as one untyped Object.
 */
package credentials;

/** Receives the result of a credential state request. */
public interface CredentialStateCallback {
    void invoke(Object result);
}

/*
 * Callback given an authorization's outcome as one untyped Object.
 */
package authorization;

/** Receives the outcome of an authorization: a result or an {@link AuthorizationError}. */
public interface AuthorizationCallback {
    void invoke(Object outcome);
}

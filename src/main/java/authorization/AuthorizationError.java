/*
 * Immutable failure record pairing an error code with an optional message and details; the fields
 * are stored as given, without checks.
 */
package authorization;

/** Why an authorization failed; the message and details may be null. */
public final class AuthorizationError {
    public final AuthorizationErrorCode code;
    public final String message;
    public final Object details;

    public AuthorizationError(AuthorizationErrorCode code, String message, Object details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}

/*
 * Authorization error codes; AUTHORIZE_FAILURE is the only one.
 */
package authorization;

public enum AuthorizationErrorCode {
    AUTHORIZE_FAILURE
}

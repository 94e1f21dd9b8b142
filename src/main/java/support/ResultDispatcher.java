/*
 * Static helper that reports an AuthorizationError by invoking the given callback with it on the
 * calling thread.
 */
package support;

import authorization.AuthorizationCallback;
import authorization.AuthorizationError;

public final class ResultDispatcher {
    /** Hands the error to the callback as the authorization's outcome. */
    public static void sendError(AuthorizationCallback callback, AuthorizationError error) {
        callback.invoke(error);
    }
}

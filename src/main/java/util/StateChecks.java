/*
 * Static precondition helper.
 */
package util;

/** State checks. */
public final class StateChecks {
    private StateChecks() {
    }

    /** Throws an IllegalStateException with the message when the state is wrong. */
    public static void checkState(String message, boolean expression) {
        // The message comes first, before the condition, so keep argument order in mind when
        // calling.
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}

/*
 * Untyped one-argument callback; the result arrives as a plain Object.
 */
package listeners;

/** Forwards a successful task's result. */
public interface SuccessForwarder {
    void invoke(Object result);
}

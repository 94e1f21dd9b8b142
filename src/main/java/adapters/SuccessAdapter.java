/*
 * Callback taking a successful task's result as an untyped Object.
 */
package adapters;

/** Receives a successful task's result. */
public interface SuccessAdapter {
    void invoke(Object result);
}

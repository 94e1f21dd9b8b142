/*
 * Single-method callback taking the result as an untyped Object.
 */
package scanner;

/** Receives a scan task's result. */
public interface ResultCallback {
    void invoke(Object result);
}

/*
 * Asynchronous mapping that, given a value, returns a Guava ListenableFuture for the result.
 */
package futures;

import com.google.common.util.concurrent.ListenableFuture;

/** Turns a value into a future. */
public interface AsyncFunction {
    ListenableFuture apply(Object value);
}

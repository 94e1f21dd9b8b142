package futures;

import future.PendingFuture;

/** Turns a value into a future. */
public interface AsyncFunction {
    PendingFuture apply(Object value);
}

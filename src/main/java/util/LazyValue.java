package util;

import function.BooleanSupplier;

/** A value computed by its supplier on the first {@link #getValue()} call, then cached. */
public final class LazyValue {
    private BooleanSupplier supplier;
    private Object value;

    public LazyValue(BooleanSupplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (supplier != null) {
            value = supplier.isEnabled();
            supplier = null;
        }
        return value;
    }

    public synchronized boolean isInitialized() {
        return supplier == null;
    }
}

/*
 * Exposes one slot of a HashStorage as a Map.Entry, reading and writing that slot's key and value
 * arrays on every call.
 */
package webview.pigeon;

import java.util.Map;

/** A map entry over one slot of a {@link HashStorage}. */
public final class MapEntry implements Map.Entry<Object, Object> {
    private final HashStorage storage;
    private final int slot;

    public MapEntry(HashStorage storage, int slot) {
        this.storage = storage;
        this.slot = slot;
    }

    @Override
    public Object getKey() {
        return storage.keysArray()[slot];
    }

    @Override
    public Object getValue() {
        return storage.valuesArray()[slot];
    }

    @Override
    public Object setValue(Object value) {
        // Returns what the slot held before the write, as Map.Entry requires.
        Object old = getValue();
        storage.valuesArray()[slot] = value;
        return old;
    }
}

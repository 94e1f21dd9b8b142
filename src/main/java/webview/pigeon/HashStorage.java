/*
 * Insertion-ordered map backed by parallel key and value arrays, plus a HashMap from key to slot.
 * put appends a new key at slot length, doubling both arrays when full. remove moves the last
 * entry into the hole, so order holds only until a removal. Lookups go through the HashMap, and
 * values() hands iteration to a MultiMapIterator over this storage.
 */
package webview.pigeon;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A compact map: entries sit in slots 0 to length - 1 of two arrays, found through a hash index.
 * Removing an entry moves the last entry into the freed slot.
 */
public final class HashStorage {
    private final Map<Object, Integer> slots = new HashMap<>();
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    /** The number of entries. */
    public int length;
    /** Raised by 32 on each change of the entries, so iterators notice it. */
    public int modCount;

    /**
     * Returns the live array, not a copy; only slots below length are meaningful, and the rest are
     * null.
     */
    public Object[] keysArray() {
        return keys;
    }

    public Object[] valuesArray() {
        return values;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    public Object get(Object key) {
        Integer slot = slots.get(key);
        // A key stored with a null value and an absent key both give null.
        return slot == null ? null : values[slot];
    }

    public Object put(Object key, Object value) {
        Integer slot = slots.get(key);
        if (slot != null) {
            Object old = values[slot];
            values[slot] = value;
            return old;
        }
        // Example: with 4 entries in capacity 4, a fifth key doubles both arrays to 8 before being
        // stored at slot 4.
        if (length == keys.length) {
            keys = Arrays.copyOf(keys, length * 2);
            values = Arrays.copyOf(values, length * 2);
        }
        keys[length] = key;
        values[length] = value;
        slots.put(key, length++);
        modCount += 32;
        return null;
    }

    public Object remove(Object key) {
        Integer slot = slots.remove(key);
        if (slot == null) {
            return null;
        }
        Object old = values[slot];
        int last = --length;
        if (slot != last) {
            keys[slot] = keys[last];
            values[slot] = values[last];
            // The moved key's index entry must point to its new slot, or later lookups would read
            // the wrong value.
            slots.put(keys[slot], slot);
        }
        // Nulling the vacated tail slot drops its references and keeps slots past length null.
        keys[last] = null;
        values[last] = null;
        modCount += 32;
        return old;
    }

    public void clear() {
        Arrays.fill(keys, 0, length, null);
        Arrays.fill(values, 0, length, null);
        slots.clear();
        length = 0;
        modCount += 32;
    }

    /** The values in slot order. */
    public Collection<Object> values() {
        return new AbstractCollection<>() {
            @Override
            public Iterator<Object> iterator() {
                return new MultiMapIterator(HashStorage.this, 2);
            }

            @Override
            public int size() {
                return length;
            }
        };
    }
}

/*
 * Wraps a byte array with content-based equality and hashing.
 */
package util;

import java.util.Arrays;

/** An immutable byte sequence, equal to another with the same content. */
public final class Bytes {
    private final byte[] data;

    public Bytes(byte[] data) {
        // Copies the input, so later changes to the caller's array cannot alter this value.
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        // Returns a copy, so the held array is never shared.
        return data.clone();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bytes && Arrays.equals(data, ((Bytes) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}

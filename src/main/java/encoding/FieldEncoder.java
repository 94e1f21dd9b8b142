/*
 * One-method callback that writes a given value into a context object supplied by the caller.
 */
package encoding;

/** Encodes a value into an output context. */
public interface FieldEncoder {
    void encode(Object value, Object context);
}

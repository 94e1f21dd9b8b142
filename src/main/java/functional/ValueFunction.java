/*
 * Single-method mapping from one untyped value to another, declaring no checked exceptions.
 */
package functional;

public interface ValueFunction {
    Object transform(Object value);
}

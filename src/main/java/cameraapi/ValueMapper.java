/*
 * Generic one-argument mapping from Object to Object.
 */
package cameraapi;

/** Maps a value to another. */
public interface ValueMapper {
    Object invoke(Object value);
}

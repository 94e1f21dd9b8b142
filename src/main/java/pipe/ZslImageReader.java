/*
 * Owns one ImageRingBuffer, created with the reader and never replaced.
 */
package pipe;

import buffer.ImageRingBuffer;

/** Keeps the last settled images for zero-shutter-lag capture. */
public class ZslImageReader {
    public final ImageRingBuffer ringBuffer = new ImageRingBuffer();
}

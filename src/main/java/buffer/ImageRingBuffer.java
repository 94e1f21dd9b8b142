/*
 * Keeps images in an ArrayDeque with the newest at the head and the oldest at the tail. ArrayDeque
 * is not synchronized, so lock is exposed for callers to guard the queue.
 */
package buffer;

import camera.CameraImage;
import java.util.ArrayDeque;
import java.util.Deque;

/** The newest images, newest first. */
public class ImageRingBuffer {
    public final Object lock = new Object();
    public final Deque<CameraImage> queue = new ArrayDeque<>();
    /** The owner of evicted images; while set, evicted images are closed. */
    public Object listener;

    /** Removes and returns the oldest image. */
    public CameraImage dequeue() {
        // Returns null when the queue is empty.
        return queue.pollLast();
    }
}

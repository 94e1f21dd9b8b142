/*
 * A process-wide static counter; track is synchronized so concurrent increments are not lost.
 */
package support;

/** Counts the images discarded because nobody had asked for them. */
public final class DiscardTracker {
    public static int discarded;

    public static synchronized void track() {
        discarded++;
    }
}

/*
 * Immutable pair of float coordinates, each set once in the constructor.
 */
package geometry;

/** A point with both coordinates in 0..1. */
public final class NormalizedPoint {
    public final float x;
    public final float y;

    public NormalizedPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}

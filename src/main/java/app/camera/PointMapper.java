/*
 * Maps a normalized point to a PointF, given the camera's facing.
 */
package app.camera;

import android.graphics.PointF;
import geometry.NormalizedPoint;

public interface PointMapper {
    PointF transformPoint(NormalizedPoint point, int facing);
}

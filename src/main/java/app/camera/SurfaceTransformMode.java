/*
 * Stateless strategy, chosen by an integer mode, that serves as several listener and provider
 * types at once. Most callbacks do nothing and capture options are always empty. Only
 * transformPoint and getFacing depend on the mode: mode 1 can change mapped points, and mode 0
 * alone reports facing 1.
 */
package app.camera;

import geometry.NormalizedPoint;

import core.DeferrableSurface;

import android.graphics.PointF;

import java.util.Map;

import capture.CaptureTemplate;

import graph.SurfaceGraph;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SurfaceTransformMode implements RequestOptionsProvider, PointMapper, SurfaceListener, CaptureOptionsProvider, SurfaceReleaseListener, FacingProvider {
    /**
     * Nine shared instances with modes 0 through 8. transformPoint and getFacing branch only on
     * modes 0 and 1, so modes 2 to 8 behave the same in both.
     */
    public static final SurfaceTransformMode IDENTITY = new SurfaceTransformMode(0);
    public static final SurfaceTransformMode FLIPPED = new SurfaceTransformMode(1);
    public static final SurfaceTransformMode ROTATED_90 = new SurfaceTransformMode(2);
    public static final SurfaceTransformMode ROTATED_180 = new SurfaceTransformMode(3);
    public static final SurfaceTransformMode ROTATED_270 = new SurfaceTransformMode(4);
    public static final SurfaceTransformMode MIRRORED = new SurfaceTransformMode(5);
    public static final SurfaceTransformMode MIRRORED_ROTATED = new SurfaceTransformMode(6);
    public static final SurfaceTransformMode SCALED = new SurfaceTransformMode(7);
    public static final SurfaceTransformMode CROPPED = new SurfaceTransformMode(8);
    public final int mode;

    public SurfaceTransformMode(int mode) {
        this.mode = mode;
    }

    @Override
    public Map getCaptureOptions(CaptureTemplate captureTemplate) {
        // Returns the same empty map for every template, null included.
        return MapsKt.emptyMap();
    }

    @Override
    public void onCaptureStarted() {
    }

    @Override
    public void onSurfaceAttached(int streamId, DeferrableSurface deferrableSurface, SurfaceGraph surfaceGraph) {
        // Only the null check on the surface runs, and nothing is stored.
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
    }

    @Override
    public void onSurfaceDetached(DeferrableSurface deferrableSurface) {
    }

    /**
     * Points are normalized, so mirroring maps x to 1 - x. With mode 1 and facing 1, (0.25, 0.6)
     * becomes (0.75, 0.6). Every other case returns an unchanged copy.
     */
    @Override
    public PointF transformPoint(NormalizedPoint normalizedPoint, int facing) {
        switch (this.mode) {
            case 1:
                // mirror horizontally when facing is 1
                return facing == 1 ? new PointF(1.0f - normalizedPoint.x, normalizedPoint.y) : new PointF(normalizedPoint.x, normalizedPoint.y);
            default:
                // Every path builds a new PointF, so the result never shares state with the
                // caller's point.
                return new PointF(normalizedPoint.x, normalizedPoint.y);
        }
    }

    @Override
    public int getFacing() {
        // Mode 0 reports facing 1, and modes 1 through 8 all report 2.
        switch (this.mode) {
            case 0:
                return 1;
            default:
                return 2;
        }
    }
}

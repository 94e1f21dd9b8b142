/*
 * Callback told which deferrable surface has been detached.
 */
package app.camera;

import core.DeferrableSurface;

public interface SurfaceReleaseListener {
    void onSurfaceDetached(DeferrableSurface deferrableSurface);
}

/*
 * Callback told that a deferrable surface was attached to a stream of a surface graph.
 */
package app.camera;

import core.DeferrableSurface;
import graph.SurfaceGraph;

public interface SurfaceListener {
    void onSurfaceAttached(int streamId, DeferrableSurface deferrableSurface, SurfaceGraph surfaceGraph);
}

/*
 * Adapts the texture registry's surface producer callback to an action chosen by kind on a stored
 * target. On surface cleanup, kind 17 invalidates the target as a SurfaceRequest.
 */
package flutterbridge;

import camera.SurfaceRequest;
import io.flutter.view.TextureRegistry;

/** Merged producer callbacks: {@link #kind} selects what happens to {@link #target}. */
public final class IndexedCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSurfaceCleanup() {
        // Any kind but 17 is ignored. The cast below throws ClassCastException if target is not a
        // SurfaceRequest.
        switch (kind) {
            case 17:
                // The Flutter side dropped the surface, so the request using it ends.
                ((SurfaceRequest) target).invalidate();
                break;
        }
    }
}

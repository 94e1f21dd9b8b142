// Stand-in for Flutter's TextureRegistry: a SurfaceProducer hands out a Surface over its own SurfaceTexture, sized by setSize.
package io.flutter.view;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public interface TextureRegistry {
    /** Produces the surface behind one Flutter texture. */
    final class SurfaceProducer {
        private final SurfaceTexture texture = new SurfaceTexture(0);
        private Surface surface;
        public int width;
        public int height;
        public Callback callback;

        public void setCallback(Callback callback) {
            this.callback = callback;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
            texture.setDefaultBufferSize(width, height);
        }

        /**
         * This stub keeps one Surface for good, even across setSize; Flutter's producer can return
         * a different Surface after a resize.
         */
        public Surface getSurface() {
            if (surface == null) {
                surface = new Surface(texture);
            }
            return surface;
        }

        /** Told when the Flutter side drops the surface. */
        public interface Callback {
            void onSurfaceCleanup();
        }
    }
}

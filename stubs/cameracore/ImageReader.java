// Stand-in for Android's ImageReader: frames the camera delivered wait in frames; at most maxImages are out at once.
package cameracore;

import camera.CameraImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class ImageReader {
    public final ArrayDeque<CameraImage> frames = new ArrayDeque<>();
    private final List<CameraImage> acquired = new ArrayList<>();
    private final int maxImages;

    public ImageReader(int maxImages) {
        this.maxImages = maxImages;
    }

    /** The newest frame, or null; older frames are closed. Throws when maxImages are out. */
    public CameraImage acquireLatestImage() {
        acquired.removeIf(image -> image.closed);
        if (acquired.size() >= maxImages) {
            throw new IllegalStateException("maxImages (" + maxImages + ") has already been acquired");
        }
        CameraImage latest = frames.pollLast();
        frames.forEach(CameraImage::close);
        frames.clear();
        if (latest != null) {
            acquired.add(latest);
        }
        return latest;
    }
}

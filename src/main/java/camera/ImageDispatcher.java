/*
 * Takes the newest image from a reader and passes it to the analyzer on the calling thread.
 */
package camera;

import cameracore.ImageReader;
import java.util.function.Consumer;

/** Hands the newest image of a reader to the analyzer, counting the images that came in. */
public class ImageDispatcher {
    public final Object lock = new Object();
    public int incomingCount;
    private final Consumer<CameraImage> analyzer;

    public ImageDispatcher(Consumer<CameraImage> analyzer) {
        this.analyzer = analyzer;
    }

    /**
     * When no image is ready, acquireLatestImage gives null and the analyzer is not called.
     */
    public void dispatch(ImageReader reader) {
        CameraImage image = reader.acquireLatestImage();
        if (image != null) {
            analyzer.accept(image);
        }
    }
}

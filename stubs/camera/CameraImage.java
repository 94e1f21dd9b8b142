// Stand-in for CameraX's ImageProxy: an image with its info; closing it gives its buffer back to the reader.
package camera;

public class CameraImage {
    private final ImageInfo info;
    public boolean closed;

    public CameraImage(ImageInfo info) {
        this.info = info;
    }

    public ImageInfo getImageInfo() {
        return info;
    }

    public void close() {
        // Only the flag is set, whereas CameraX's ImageProxy.close closes the underlying Image.
        closed = true;
    }
}

/*
 * Callback told that the reader has an image ready to acquire.
 */
package cameracore;

public interface ImageAvailableListener {
    void onImageAvailable(ImageReader reader);
}

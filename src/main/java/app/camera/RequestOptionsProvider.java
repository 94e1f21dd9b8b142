/*
 * Callback told, with no arguments, that a capture has started.
 */
package app.camera;

public interface RequestOptionsProvider {
    void onCaptureStarted();
}

// Stand-in for ML Kit's ZoomSuggestionOptions: its callback through which the scanner asks the camera to zoom.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        /** Sets the zoom ratio; false when it could not be set. */
        boolean setZoom(float zoomRatio);
    }
}

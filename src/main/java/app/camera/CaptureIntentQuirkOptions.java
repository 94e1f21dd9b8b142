/*
 * Turns device quirks into capture-intent overrides. The constructor reads the quirk settings once
 * into two flags, and getCaptureOptions later maps a template to at most one
 * CONTROL_CAPTURE_INTENT entry, using only those flags.
 */
package app.camera;

import core.QuirkSettings;

import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;

import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import capture.CaptureTemplate;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides {@link CaptureRequest#CONTROL_CAPTURE_INTENT} overrides for device quirks.
 */
public final class CaptureIntentQuirkOptions implements CaptureOptionsProvider {

    public final boolean hasCaptureIntentPreviewQuirk;

    public final boolean hasVideoSnapshotQuirk;

    public CaptureIntentQuirkOptions(QuirkSettings quirks) {
        Intrinsics.checkNotNullParameter(quirks, "quirks");
        ArrayList list = quirks.getAll(CaptureIntentPreviewQuirk.class);
        // The preview flag is set only if some listed quirk's a() returns true. An empty list
        // leaves it false, and the loop stops at the first match.
        boolean found = false;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            if (((CaptureIntentPreviewQuirk) iterator.next()).a()) {
                found = true;
                break;
            }
        }
        hasCaptureIntentPreviewQuirk = found;
        hasVideoSnapshotQuirk = quirks.contains(ImageCaptureFailedForVideoSnapshotQuirk.class);
    }

    @Override
    public final Map getCaptureOptions(CaptureTemplate captureTemplate) {
        // A null template falls through every branch and yields an empty map. A record template
        // with the preview quirk gets the preview intent, and a video-snapshot template with the
        // snapshot quirk gets still capture. Any other combination returns no overrides.
        if (captureTemplate != null && captureTemplate.value == CameraDevice.TEMPLATE_RECORD && hasCaptureIntentPreviewQuirk) {
            return MapsKt.mapOf(new Pair(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_PREVIEW));
        } else if (captureTemplate == null || captureTemplate.value != CameraDevice.TEMPLATE_VIDEO_SNAPSHOT || !hasVideoSnapshotQuirk) {
            return MapsKt.emptyMap();
        } else {
            return MapsKt.mapOf(new Pair(CaptureRequest.CONTROL_CAPTURE_INTENT, CameraMetadata.CONTROL_CAPTURE_INTENT_STILL_CAPTURE));
        }
    }
}

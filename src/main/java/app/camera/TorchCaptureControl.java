/*
 * Camera control that holds the capture pipeline provider and delays building its
 * TorchStateProvider until it is first needed. The state-change callback forces that lazy value,
 * and a class-wide flag records whether a torch-closing quirk is present.
 */
package app.camera;

import callbacks.TorchLazyInitializer;

import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;

import device.ClassQuirkFinder;

import control.CameraControl;
import control.CameraProperties;
import control.CaptureThreads;
import control.TorchControl;
import control.TorchStateProvider;

import provider.CapturePipelineProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TorchCaptureControl implements CameraControl {
    public final CapturePipelineProvider capturePipelineImplProvider;

    public final Lazy torchControlLazy;

    /**
     * Evaluated once, when the class initializes. It is true when ClassQuirkFinder returns a
     * non-null result for the quirk class.
     */
    public static final boolean TORCH_CLOSED_AFTER_CAPTURE = ClassQuirkFinder.get(TorchIsClosedAfterImageCapturingQuirk.class) != null;

    public TorchCaptureControl(CameraProperties cameraProperties, CapturePipelineProvider capturePipelineImplProvider, CaptureThreads captureThreads, final TorchControl torchControl) {
        Intrinsics.checkNotNullParameter(cameraProperties, "cameraProperties");
        Intrinsics.checkNotNullParameter(capturePipelineImplProvider, "capturePipelineImplProvider");
        Intrinsics.checkNotNullParameter(captureThreads, "threads");
        Intrinsics.checkNotNullParameter(torchControl, "torchControl");
        this.capturePipelineImplProvider = capturePipelineImplProvider;

        CameraCapabilityCheck cameraCapabilityCheck = new CameraCapabilityCheck(cameraProperties, 0);
        LazyKt.lazy(cameraCapabilityCheck);

        TorchLazyInitializer torchLazyInitializer = new TorchLazyInitializer(13, this);
        // The initializer receives 13 and this instance and runs only on the first getValue. Later
        // reads return the same cached value.
        torchControlLazy = LazyKt.lazy(torchLazyInitializer);
    }

    @Override
    public final void onTorchStateChanged(int state) {
        ((TorchStateProvider) this.torchControlLazy.getValue()).getClass();
    }
}

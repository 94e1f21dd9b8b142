/*
 * Robolectric tests of several camera helpers: capture-intent options picked from a template id
 * and a quirk list, a capability check keyed by mode, a torch control that builds its pipeline
 * lazily, a point transform that mirrors x, and ConfiguredOutput equality. Two tests read or
 * change the shadowed device model, so they rely on Robolectric resetting that state before each
 * test.
 */
package app.camera;

import static org.junit.Assert.*;

import android.graphics.PointF;
import android.hardware.camera2.CaptureRequest;
import androidx.camera.camera2.compat.quirk.CaptureIntentPreviewQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.TorchIsClosedAfterImageCapturingQuirk;
import capture.CameraStateHolder;
import capture.CaptureTemplate;
import control.CameraProperties;
import control.CaptureThreads;
import control.TorchControl;
import core.DeferrableSurface;
import core.QuirkSettings;
import device.ClassQuirkFinder;
import geometry.NormalizedPoint;
import graph.SurfaceGraph;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import provider.CapturePipelineProvider;

@RunWith(RobolectricTestRunner.class)
public class CameraOptionsTest {
    private static final CaptureRequest.Key<Integer> INTENT = CaptureRequest.CONTROL_CAPTURE_INTENT;

    @Test
    public void captureIntentFollowsTemplateAndQuirks() {
        // The list holds one CaptureIntentPreviewQuirk built with false, one built with true, and
        // the snapshot quirk; the list further down holds only the false quirk and makes templates
        // 3 and 4 give nothing.
        CaptureIntentQuirkOptions both = new CaptureIntentQuirkOptions(new QuirkSettings(List.of(
                new CaptureIntentPreviewQuirk(false), new CaptureIntentPreviewQuirk(true),
                new ImageCaptureFailedForVideoSnapshotQuirk())));
        assertEquals(1, both.getCaptureOptions(new CaptureTemplate(3)).get(INTENT));
        assertEquals(2, both.getCaptureOptions(new CaptureTemplate(4)).get(INTENT));
        // A null template and template 1 both give an empty map, not a null one.
        assertTrue(both.getCaptureOptions(null).isEmpty());
        assertTrue(both.getCaptureOptions(new CaptureTemplate(1)).isEmpty());
        CaptureIntentQuirkOptions none = new CaptureIntentQuirkOptions(new QuirkSettings(List.of(
                new CaptureIntentPreviewQuirk(false))));
        assertTrue(none.getCaptureOptions(new CaptureTemplate(3)).isEmpty());
        assertTrue(none.getCaptureOptions(new CaptureTemplate(4)).isEmpty());
    }

    @Test
    public void capabilityCheckByMode() {
        CameraProperties flash = new CameraProperties(new CameraStateHolder(true));
        assertEquals(true, new CameraCapabilityCheck(flash, 0).invoke());
        assertEquals(false, new CameraCapabilityCheck(flash, 1).invoke());
        // The quirk lookup succeeds only after this model is set, and mode 7 is checked under it;
        // mode 1 gives false with the same flash properties.
        ShadowBuild.setModel("Redmi 5A");
        assertNotNull(ClassQuirkFinder.get(TorchIsClosedAfterImageCapturingQuirk.class));
        assertEquals(true, new CameraCapabilityCheck(flash, 7).invoke());
    }

    @Test
    public void torchControlBuildsPipelineOnce() {
        CameraProperties props = new CameraProperties(new CameraStateHolder(true));
        CapturePipelineProvider provider = new CapturePipelineProvider();
        // A null threads argument is rejected in the constructor, with a message that ends in the
        // parameter name.
        try {
            new TorchCaptureControl(props, provider, null, new TorchControl());
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage().endsWith("threads"));
        }
        TorchCaptureControl control = new TorchCaptureControl(props, provider, new CaptureThreads(), new TorchControl());
        // The constructor doesn't build the pipeline; the first state change builds it, and the
        // second must reuse that same instance.
        assertFalse(control.torchControlLazy.isInitialized());
        control.onTorchStateChanged(1);
        Object pipeline = control.torchControlLazy.getValue();
        control.onTorchStateChanged(0);
        assertSame(pipeline, control.torchControlLazy.getValue());
        // The model set in the capability test is gone here, so the quirk is absent and the static
        // flag is false.
        assertFalse(TorchCaptureControl.TORCH_CLOSED_AFTER_CAPTURE);
        assertNull(ClassQuirkFinder.get(TorchIsClosedAfterImageCapturingQuirk.class));
    }

    @Test
    public void surfaceTransformMirrorsOnlyModeOneFacingOne() {
        NormalizedPoint p = new NormalizedPoint(0.25f, 0.6f);
        // Only FLIPPED with facing 1 mirrors: x 0.25 becomes 1 − 0.25 = 0.75 and y 0.6 is kept;
        // facing 0 or MIRRORED leave the point as it was.
        assertEquals(new PointF(0.75f, 0.6f), SurfaceTransformMode.FLIPPED.transformPoint(p, 1));
        assertEquals(new PointF(0.25f, 0.6f), SurfaceTransformMode.FLIPPED.transformPoint(p, 0));
        assertEquals(new PointF(0.25f, 0.6f), SurfaceTransformMode.MIRRORED.transformPoint(p, 1));
        assertEquals(1, SurfaceTransformMode.IDENTITY.getFacing());
        assertEquals(2, SurfaceTransformMode.SCALED.getFacing());
        assertThrows(NullPointerException.class, () -> SurfaceTransformMode.IDENTITY.onSurfaceAttached(1, null, null));
    }

    @Test
    public void configuredOutputEquality() {
        DeferrableSurface surface = new DeferrableSurface();
        SurfaceGraph graph = new SurfaceGraph();
        ConfiguredOutput a = new ConfiguredOutput(5, surface, graph);
        ConfiguredOutput b = new ConfiguredOutput(5, surface, graph);
        // Outputs with the same stream id, surface and graph are equal with equal hashes; another
        // id or a fresh SurfaceGraph breaks equality, and a null graph still hashes consistently.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertNotEquals(a, new ConfiguredOutput(6, surface, graph));
        assertNotEquals(a, new ConfiguredOutput(5, surface, new SurfaceGraph()));
        assertEquals(new ConfiguredOutput(5, surface, null).hashCode(), new ConfiguredOutput(5, surface, null).hashCode());
        // The string form prints the stream id as StreamId-5, not as the bare number.
        assertTrue(a.toString().startsWith("ConfiguredOutput(streamId=StreamId-5, deferrableSurface="));
    }
}

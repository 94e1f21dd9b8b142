/*
 * Exercises one dispatcher class that holds an integer kind and a target object, and forwards to
 * that target in the way the called method and the kind select. The tests cover result and failure
 * routing, futures built through CallbackToFutureAdapter, image-reader frames, surface requests,
 * zoom, key-event replies and small function adapters. Every case builds its dispatcher through d.
 * The label helper reads back the debug tag that attachCompleter returns. Robolectric supplies the
 * sensor service and surfaces, and the direct executors let each shutdown step be asserted right
 * after the call that triggers it.
 */
package camera.dispatch;

import static cameracore.AfState.LOCKED_FOCUSED;
import static cameracore.AfState.PASSIVE_FOCUSED;
import static cameracore.AfState.SCANNING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adapters.SuccessAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.util.Size;
import android.view.Surface;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.ResolvableFuture;
import authorization.AuthorizationCallback;
import authorization.AuthorizationError;
import authorization.AuthorizationErrorCode;
import camera.CameraImage;
import camera.CameraSystem;
import camera.CaptureConfig;
import camera.CaptureConfigListener;
import camera.ImageDispatcher;
import camera.ImageInfo;
import camera.RotationTracker;
import camera.SurfaceRequest;
import cameraapi.ValueMapper;
import cameracore.AeState;
import cameracore.AfState;
import cameracore.AwbState;
import cameracore.CameraControlImpl;
import cameracore.CameraInternal;
import cameracore.CameraRepository;
import cameracore.CaptureResult;
import cameracore.ImageReader;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import credentials.CredentialResultCallback;
import credentials.CredentialStateCallback;
import embedding.KeyEventResponder;
import functions.IndexedFunction;
import imageinfo.CaptureResultImageInfo;
import io.flutter.view.TextureRegistry;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import listeners.SuccessForwarder;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorBuilder;
import pipe.CameraPresenceFetcher;
import pipe.ZslImageReader;
import processing.SettableFuture;
import processing.SurfaceOutput;
import reporting.ErrorCallback;
import scanner.ResultCallback;
import scanner.ScanSession;
import support.DirectExecutors;

@RunWith(RobolectricTestRunner.class)
public class CameraCallbackDispatcherTest {
    /**
     * The kind decides which behaviour an interface method takes for this target, so the same
     * method can reach different target types depending on the number given here.
     */
    private static CameraCallbackDispatcher d(int kind, Object target) {
        return new CameraCallbackDispatcher(kind, target);
    }

    /**
     * Runs attachCompleter inside CallbackToFutureAdapter.getFuture and captures its return value,
     * which the adapter keeps as the future's debug tag; a one-element array holds it because the
     * lambda may only write to effectively final locals.
     */
    private static Object label(int kind, Object target) {
        Object[] label = new Object[1];
        CallbackToFutureAdapter.getFuture(completer -> label[0] = d(kind, target).attachCompleter(completer));
        return label[0];
    }

    /**
     * Builds a frame whose capture result carries the given focus state, with exposure CONVERGED
     * or SEARCHING and white balance CONVERGED or METERING; the keeper tests use these flags to
     * tell settled frames from unsettled ones.
     */
    private static CameraImage image(AfState af, boolean aeConverged, boolean awbConverged) {
        return new CameraImage(new CaptureResultImageInfo(new CaptureResult(af,
                aeConverged ? AeState.CONVERGED : AeState.SEARCHING,
                awbConverged ? AwbState.CONVERGED : AwbState.METERING)));
    }

    /**
     * onImageAvailable receives only the reader, so the frame has to be queued on it before the
     * dispatcher is notified.
     */
    private static void feed(CameraCallbackDispatcher dispatcher, ImageReader reader, CameraImage image) {
        reader.frames.add(image);
        dispatcher.onImageAvailable(reader);
    }

    @Test
    public void onResultRoutesByKind() {
        List<Object> seen = new ArrayList<>();
        // Kinds 3 and 7 both reach a SuccessAdapter and 8 and 15 both reach a SuccessForwarder, so
        // several kinds share one target type. The expected order matches the call order, which
        // shows each target ran before the next dispatcher was built.
        d(1, (CredentialStateCallback) o -> seen.add("state" + o)).onResult(1);
        d(2, (CredentialResultCallback) o -> seen.add("result" + o)).onResult(2);
        d(3, (SuccessAdapter) o -> seen.add("adapter" + o)).onResult(3);
        d(7, (SuccessAdapter) o -> seen.add("adapter" + o)).onResult(7);
        d(8, (SuccessForwarder) o -> seen.add("forwarder" + o)).onResult(8);
        d(15, (SuccessForwarder) o -> seen.add("forwarder" + o)).onResult(15);
        d(5, (ResultCallback) o -> seen.add("callback" + o)).onResult(5);
        assertEquals(List.of("state1", "result2", "adapter3", "adapter7", "forwarder8", "forwarder15", "callback5"),
                seen);
    }

    @Test
    public void failuresAreReportedAndCompletionClosesTheScanner() {
        List<Object> seen = new ArrayList<>();
        // An ErrorCallback receives the exception message, or the exception's toString when the
        // message is null, as the second case shows with "java.lang.IllegalStateException".
        d(17, (ErrorCallback) seen::add).onFailure(new IOException("offline"));
        d(17, (ErrorCallback) seen::add).onFailure(new IllegalStateException());
        // An AuthorizationCallback receives an AuthorizationError instead of the raw exception,
        // carrying AUTHORIZE_FAILURE and the original message.
        d(3, (AuthorizationCallback) seen::add).onFailure(new Exception("denied"));
        assertEquals(List.of("offline", "java.lang.IllegalStateException"), seen.subList(0, 2));
        AuthorizationError error = (AuthorizationError) seen.get(2);
        assertEquals(AuthorizationErrorCode.AUTHORIZE_FAILURE, error.code);
        assertEquals("denied", error.message);
        BarcodeScanner scanner = new BarcodeScanner();
        // With a BarcodeScanner target, onComplete closes the scanner; the null argument is not
        // needed for that.
        d(0, scanner).onComplete(null);
        assertTrue(scanner.closed);
    }

    @Test
    public void shutdownReleasesCamerasBeforeCompleting() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sensors = context.getSystemService(SensorManager.class);
        // Registering an accelerometer lets the rotation tracker attach a sensor listener; the
        // assertion below confirms it exists before shutdown, so its removal later is meaningful.
        shadowOf(sensors).addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build());
        int[] factoryShutdowns = {0};
        // Counts factory-shutdown callbacks; two kind-4 calls must raise it to 2, so the callback
        // runs on every shutdown request even while deinit is already in progress.
        CameraSystem system = new CameraSystem(() -> factoryShutdowns[0]++, context, DirectExecutors.direct());
        RotationTracker tracker = (RotationTracker) system.lazyRotationTracker.getValue();
        tracker.listeners.add(rotation -> { });
        tracker.rotation = Surface.ROTATION_90;
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        CameraRepository repository = system.repository;
        List<Runnable> closing = new ArrayList<>();
        // Each camera hands its close action to the list instead of running it, so the test
        // decides when each release finishes.
        CameraInternal front = new CameraInternal(closing::add);
        CameraInternal back = new CameraInternal(closing::add);
        repository.cameras.put("0", front);
        repository.cameras.put("1", back);

        // The second shutdown must reuse the repository's deinit future rather than start another
        // one, which the assertSame below checks.
        ListenableFuture first = CallbackToFutureAdapter.getFuture(d(4, system));
        ListenableFuture deinit = repository.deinitFuture;
        ListenableFuture second = CallbackToFutureAdapter.getFuture(d(4, system));
        assertEquals(2, factoryShutdowns[0]);
        // Shutdown drops the sensor listener and the tracker's own listeners, resets the rotation
        // to -1, and moves the cameras from the active map into releasingCameras.
        assertTrue(shadowOf(sensors).getListeners().isEmpty() && tracker.listeners.isEmpty());
        assertEquals(-1, tracker.rotation);
        assertTrue(repository.cameras.isEmpty());
        assertEquals(Set.of(front, back), repository.releasingCameras);
        assertSame(deinit, repository.deinitFuture);
        // Finishing only one camera leaves both futures pending; they complete together once the
        // second close action runs.
        closing.get(0).run();
        assertFalse(first.isDone() || second.isDone());
        closing.get(1).run();
        assertTrue(first.isDone() && second.isDone());

        // A system that has no cameras and whose rotation tracker was never used completes at
        // once, and shutdown does not create the lazy tracker just to stop it.
        CameraSystem idle = new CameraSystem(() -> { }, context, DirectExecutors.direct());
        assertTrue(CallbackToFutureAdapter.getFuture(d(4, idle)).isDone());
        assertFalse(idle.lazyRotationTracker.isInitialized());
        assertEquals("CameraX shutdownInternal", label(4, idle));
    }

    @Test
    public void resolversCompleteTheirFutures() throws Exception {
        ResolvableFuture source = ResolvableFuture.create();
        // Kind 11 mirrors its source future: the value passes through, an exception arrives as the
        // same instance wrapped in ExecutionException, and cancelling the source cancels the
        // chained future.
        ListenableFuture chained = CallbackToFutureAdapter.getFuture(d(11, source));
        source.set("value");
        assertEquals("value", chained.get());
        ResolvableFuture failing = ResolvableFuture.create();
        ListenableFuture failed = CallbackToFutureAdapter.getFuture(d(11, failing));
        IOException boom = new IOException();
        failing.setException(boom);
        assertSame(boom, assertThrows(ExecutionException.class, failed::get).getCause());
        ResolvableFuture dropped = ResolvableFuture.create();
        ListenableFuture droppedChain = CallbackToFutureAdapter.getFuture(d(11, dropped));
        dropped.cancel(false);
        assertTrue(droppedChain.isCancelled());
        // The debug tag embeds the source future's toString.
        assertEquals("nonCancellationPropagating[" + source + "]", label(11, source));

        // Kind 12 and kind 13 only attach a debug tag to the given object's future, so these
        // checks read their futures directly and compare the tags.
        SettableFuture settable = new SettableFuture();
        settable.completer.set("set");
        assertEquals("set", settable.future.get());
        assertEquals("SettableFuture hashCode: " + settable.hashCode(), label(12, settable));
        SurfaceOutput output = new SurfaceOutput();
        output.closeCompleter.set(null);
        assertTrue(output.closeFuture.isDone());
        assertEquals("SurfaceOutputImpl close future complete", label(13, output));

        CompletableJob job = JobKt.Job(null);
        // Kind 26 turns a coroutine Job into a future that stays pending until the job completes.
        ListenableFuture jobFuture = CallbackToFutureAdapter.getFuture(d(26, job));
        assertFalse(jobFuture.isDone());
        job.complete();
        assertTrue(jobFuture.isDone());
        assertEquals("Job.asListenableFuture", label(26, job));

        // The unconfined dispatcher starts the fetch coroutine on the calling thread; the fetched
        // camera id list becomes the future's value.
        CameraPresenceFetcher fetcher = new CameraPresenceFetcher(CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()),
                () -> List.of("0", "1"));
        assertEquals(List.of("0", "1"), CallbackToFutureAdapter.getFuture(d(0, fetcher)).get());
        assertEquals("FetchData for PipeCameraPresence0", label(0, fetcher));
    }

    @Test
    public void imagesAreCountedDiscardedOrKeptWhenSettled() {
        List<CameraImage> analyzed = new ArrayList<>();
        ImageDispatcher dispatcher = new ImageDispatcher(analyzed::add);
        ImageReader reader = new ImageReader(10);
        CameraImage frame = new CameraImage(null);
        // Kind 6 raises the dispatcher's incomingCount and passes the same frame object on to the
        // analyzer.
        feed(d(6, dispatcher), reader, frame);
        assertEquals(1, dispatcher.incomingCount);
        assertEquals(List.of(frame), analyzed);
        CameraImage stray = new CameraImage(null);
        // Kind 9 with no target closes the frame it pulls.
        feed(d(9, null), reader, stray);
        assertTrue(stray.closed);

        ZslImageReader zsl = new ZslImageReader();
        CameraCallbackDispatcher keeper = d(0, zsl);
        // Four unsettled frames: info without a capture result, focus still scanning, exposure
        // searching and white balance metering; each is closed and none enters the ring buffer.
        List<CameraImage> unsettled = List.of(new CameraImage(new ImageInfo() { }), image(SCANNING, true, true),
                image(PASSIVE_FOCUSED, false, true), image(LOCKED_FOCUSED, true, false));
        unsettled.forEach(image -> feed(keeper, reader, image));
        assertTrue(unsettled.stream().allMatch(image -> image.closed) && zsl.ringBuffer.queue.isEmpty());
        List<CameraImage> kept = new ArrayList<>();
        // Alternating LOCKED_FOCUSED and PASSIVE_FOCUSED shows that both focus states count as
        // settled.
        for (int i = 0; i < 5; i++) {
            kept.add(image(i % 2 == 0 ? LOCKED_FOCUSED : PASSIVE_FOCUSED, true, true));
        }
        kept.subList(0, 4).forEach(image -> feed(keeper, reader, image));
        // After four settled frames the queue holds the newest three, newest first, so the oldest
        // was evicted; it stays open because no listener is set yet.
        assertEquals(List.of(kept.get(3), kept.get(2), kept.get(1)), new ArrayList<>(zsl.ringBuffer.queue));
        assertFalse(kept.get(0).closed);
        // With a listener set, an eviction closes the dropped frame: the fifth frame pushes out
        // kept.get(1), the oldest left in the queue.
        zsl.ringBuffer.listener = new Object();
        feed(keeper, reader, kept.get(4));
        assertTrue(kept.get(1).closed);

        // These calls have no assertions; the test only requires that neither dispatcher throws
        // when fed through the reader built with 0.
        ImageReader exhausted = new ImageReader(0);
        feed(d(9, null), exhausted, new CameraImage(null));
        feed(keeper, exhausted, new CameraImage(null));
    }

    @Test
    public void surfaceRequestGetsASizedSurfaceReleasedWhenDone() throws InterruptedException {
        TextureRegistry.SurfaceProducer producer = new TextureRegistry.SurfaceProducer();
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new CameraCallbackDispatcher(null, producer).openSurfaceRequest(request);
        // Comparing the product accepts either width and height order, as long as the producer's
        // area equals the requested size.
        assertEquals(640 * 480, producer.width * producer.height);
        Surface surface = request.surface;
        assertSame(producer.getSurface(), surface);
        // The release is not awaited, so the loop polls every 20 ms for up to about five seconds
        // before asserting the surface is invalid.
        producer.callback.onSurfaceCleanup();
        for (int i = 0; i < 250 && surface.isValid(); i++) {
            Thread.sleep(20);
        }
        assertFalse(surface.isValid());
    }

    @Test
    public void setZoomReachesTheCameraControl() {
        ScanSession session = new ScanSession();
        // With no camera in the holder setZoom returns false; with one it sets zoomRatio and
        // returns true, and it still returns true when the camera yields a null control.
        assertFalse(d(0, session).setZoom(2f));
        CameraControlImpl control = new CameraControlImpl();
        session.cameraHolder.camera = () -> control;
        assertTrue(d(0, session).setZoom(2.5f));
        assertEquals(2.5f, control.zoomRatio, 0f);
        session.cameraHolder.camera = () -> null;
        assertTrue(d(0, session).setZoom(3f));
    }

    @Test
    public void keyEventReplyTellsTheResponder() throws Exception {
        List<Boolean> handled = new ArrayList<>();
        // The reply dispatcher wraps a second dispatcher that wraps the responder. handled is true
        // only for a JSON boolean true; null, a string value and a missing key all report false.
        CameraCallbackDispatcher reply = d(0, d(0, (KeyEventResponder) handled::add));
        reply.onKeyEventResult(new JSONObject("{\"handled\":true}"));
        reply.onKeyEventResult(null);
        reply.onKeyEventResult(new JSONObject("{\"handled\":\"maybe\"}"));
        reply.onKeyEventResult(new JSONObject());
        assertEquals(List.of(true, false, false, false), handled);
    }

    @Test
    public void applyTransformAndCaptureConfigHandOn() {
        Completer[] completer = new Completer[1];
        ListenableFuture done = CallbackToFutureAdapter.getFuture(c -> completer[0] = c);
        // Applying with an IndexedFunction target returns null and completes the future through
        // the captured completer.
        assertNull(d(0, new IndexedFunction(13, completer[0])).apply(null));
        assertTrue(done.isDone());
        List<Object> seen = new ArrayList<>();
        assertNull(d(0, (ValueMapper) value -> {
            seen.add(value);
            return null;
        }).transform("x"));
        CaptureConfig config = new CaptureConfig();
        d(0, (CaptureConfigListener) seen::add).onCaptureConfig(config);
        assertEquals(List.of("x", config), seen);
        assertThrows(ClassCastException.class, () -> d(0, (ValueMapper) value -> value).transform("x"));
    }
}

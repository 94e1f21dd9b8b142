/*
 * Routes callbacks from many interfaces to one target object. The constructor stores a kind number
 * and a target, and each callback method casts the target to the type that kind expects and
 * forwards to it. onResult, onImageAvailable, onFailure and attachCompleter switch on the kind;
 * the other methods ignore it and treat the target as one fixed type. The image callbacks do one
 * of three things: count frames and hand them to a dispatcher, discard stray frames, or keep
 * well-settled frames in a small ring buffer. Completer attachment ties a future's completion to
 * camera shutdown, repository deinit, settable futures, coroutine jobs or a data fetch. A method
 * channel handler checks for an account provider and opens an account chooser on an activity.
 */
package camera.dispatch;

import adapters.SuccessAdapter;

import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.content.Intent;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import authorization.AuthorizationCallback;
import authorization.AuthorizationError;
import authorization.AuthorizationErrorCode;

import buffer.ImageRingBuffer;

import calls.MethodCall;

import camera.CameraImage;
import camera.CameraSystem;
import camera.CaptureConfig;
import camera.CaptureConfigListener;
import camera.ImageDispatcher;
import camera.ImageInfo;
import camera.RotationTracker;
import camera.SurfaceProvider;
import camera.SurfaceRequest;

import cameraapi.Camera;
import cameraapi.ValueMapper;

import cameracore.AeState;
import cameracore.AfState;
import cameracore.AwbState;
import cameracore.CameraControl;
import cameracore.CameraControlImpl;
import cameracore.CameraInternal;
import cameracore.CameraRepository;
import cameracore.CaptureResult;
import cameracore.ImageAvailableListener;
import cameracore.ImageReader;

import channel.MethodHandler;
import channel.Reply;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import credentials.CredentialResultCallback;
import credentials.CredentialStateCallback;

import embedding.IndexedConsumer;
import embedding.KeyEventResponder;

import flutterbridge.IndexedCallback;

import functional.ValueFunction;

import functions.IndexedFunction;

import futures.AsyncFunction;
import futures.FutureChains;
import futures.ImmediateFuture;

import imageinfo.CaptureResultImageInfo;

import io.flutter.view.TextureRegistry;

import is.realx.app.MainActivity;

import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import listeners.SuccessForwarder;

import org.json.JSONException;
import org.json.JSONObject;

import pipe.CameraPresenceFetcher;
import pipe.FetchDataBlock;
import pipe.ZslImageReader;

import plugin.MethodResult;

import processing.SettableFuture;
import processing.SurfaceOutput;

import reporting.ErrorCallback;

import runnables.IndexedRunnable;

import scanner.CameraHolder;
import scanner.NoCameraException;
import scanner.ResultCallback;
import scanner.ScanSession;

import support.DirectExecutors;
import support.DiscardTracker;
import support.Logger;
import support.ResultDispatcher;

import tasks.CompleteListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.Task;

/**
 * Callback object of many kinds: {@link #kind} selects what each callback does and
 * {@link #target} is the object it works on.
 */
public final class CameraCallbackDispatcher implements MethodHandler, SuccessListener, Resolver,
        CaptureConfigListener, ImageAvailableListener, SurfaceProvider, FailureListener, CompleteListener,
        ZoomSuggestionOptions.ZoomCallback, AsyncFunction, ValueFunction, Reply {
    /**
     * Selects the branch taken by the switching callbacks. A value that no case matches falls into
     * each switch's default branch, so the kind must agree with the target's actual type or the
     * cast there throws ClassCastException.
     */
    public final int kind;
    /**
     * Object that every callback casts and forwards to; it is final and set only by the
     * constructors.
     */
    public final Object target;

    /**
     * Stores the kind and target exactly as given, with no checks, so a mismatched pair shows up
     * only when a callback later casts the target.
     */
    public CameraCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Creates the surface provider for a texture-backed camera preview. */
    public CameraCallbackDispatcher(CameraHolder holder, TextureRegistry.SurfaceProducer producer) {
        // openSurfaceRequest ignores the kind and always treats the target as this producer; no
        // switch in this class has a case for 14.
        kind = 14;
        target = producer;
    }

    @Override
    public void onResult(Object result) {
        // Kinds 1 and 2 pass the result to static helpers of the credential provider
        // implementation, with the target as the callback. Kinds 3 and 7 share the adapter path,
        // and kinds 8 and 15 share the forwarder path. Every other kind, including 0, treats the
        // target as a ResultCallback.
        switch (kind) {
            case 1:
                CredentialProviderPlayServicesImpl.$r8$lambda$wNyRQU4FRR3qZkFIXqBcIQRWXcc(
                        (CredentialStateCallback) target, result);
                return;
            case 2:
                CredentialProviderPlayServicesImpl.$r8$lambda$NQbSk4pvJcM237tlhW3qXRMIF0Y(
                        (CredentialResultCallback) target, result);
                return;
            case 3:
                ((SuccessAdapter) target).invoke(result);
                return;
            case 7:
                ((SuccessAdapter) target).invoke(result);
                return;
            case 8:
                ((SuccessForwarder) target).invoke(result);
                return;
            case 15:
                ((SuccessForwarder) target).invoke(result);
                return;
            default:
                ((ResultCallback) target).invoke(result);
                return;
        }
    }

    /**
     * Lets an indexed function act as an asynchronous step in a future chain; the kind is not
     * consulted, and the returned future becomes the next stage.
     */
    @Override
    public ListenableFuture apply(Object value) {
        // The function must return a ListenableFuture or null, otherwise the cast throws.
        return (ListenableFuture) ((IndexedFunction) target).invoke(value);
    }

    /**
     * Pure pass-through that never checks the kind: the target must itself be a
     * CaptureConfigListener.
     */
    @Override
    public void onCaptureConfig(CaptureConfig config) {
        ((CaptureConfigListener) target).onCaptureConfig(config);
    }

    /**
     * Answers a camera surface request. It registers a callback that holds the request on the
     * producer, resizes the producer to the requested resolution, and then hands back the
     * producer's surface.
     */
    @Override
    public void openSurfaceRequest(SurfaceRequest request) {
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        producer.setCallback(new IndexedCallback(17, request));
        Size resolution = request.resolution;
        producer.setSize(resolution.getWidth(), resolution.getHeight());
        // getSurface is called only after setSize, so the surface handed over already has the
        // requested size, for example 1280 by 720.
        Surface surface = producer.getSurface();
        request.provideSurface(surface, Executors.newSingleThreadExecutor(), new IndexedConsumer(2, surface));
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        // Kind 6 counts frames and forwards them to a dispatcher. Kind 9 drains and closes any
        // image that arrives unexpectedly. Every other kind keeps settled images in the reader's
        // ring buffer.
        switch (kind) {
            case 6: {
                ImageDispatcher dispatcher = (ImageDispatcher) target;
                // The counter is raised under the dispatcher's lock, and the lock is released
                // before dispatch, so dispatch itself runs without holding it.
                synchronized (dispatcher.lock) {
                    dispatcher.incomingCount++;
                }
                dispatcher.dispatch(reader);
                return;
            }
            case 9: {
                try {
                    // A null image is only logged. An IllegalStateException thrown while acquiring
                    // is caught below and ends the callback without any logging.
                    CameraImage image = reader.acquireLatestImage();
                    Logger.debug("CaptureNode",
                            "OnImageAvailableListener: mCurrentRequest ID = null, image.isNull = " + (image == null));
                    if (image != null) {
                        // Each image acquired here is recorded, logged as discarded and then
                        // closed, so none is kept.
                        DiscardTracker.track();
                        Logger.warn("CaptureNode",
                                "Discarding ImageProxy which was inadvertently acquired: " + image);
                        image.close();
                    }
                } catch (IllegalStateException e) {
                }
                return;
            }
            default: {
                ZslImageReader zslReader = (ZslImageReader) target;
                try {
                    CameraImage image = reader.acquireLatestImage();
                    if (image != null) {
                        ImageRingBuffer ringBuffer = zslReader.ringBuffer;
                        ImageInfo info = image.getImageInfo();
                        CameraImage evicted = null;
                        CaptureResult captureResult;
                        // Only info that carries a capture result can be judged; any other info
                        // type leaves captureResult null, and the image is closed.
                        if (info instanceof CaptureResultImageInfo) {
                            captureResult = ((CaptureResultImageInfo) info).captureResult;
                        } else {
                            captureResult = null;
                        }
                        // Only images taken with settled focus, exposure and white balance are kept.
                        if (captureResult == null
                                || (captureResult.getAfState() != AfState.LOCKED_FOCUSED
                                        && captureResult.getAfState() != AfState.PASSIVE_FOCUSED
                                        || (captureResult.getAeState() != AeState.CONVERGED
                                                || captureResult.getAwbState() != AwbState.CONVERGED))) {
                            // For example, focus LOCKED_FOCUSED with exposure and white balance
                            // both CONVERGED reaches the else branch and is kept. The same image
                            // with any other exposure state, or with focus neither LOCKED_FOCUSED
                            // nor PASSIVE_FOCUSED, is closed here.
                            image.close();
                        } else {
                            // The size check, the dequeue and the insert all happen under the
                            // buffer's lock, so concurrent callbacks see a consistent count. Once
                            // three images are queued, one is taken out before the new image is
                            // added at the front.
                            synchronized (ringBuffer.lock) {
                                if (ringBuffer.queue.size() >= 3) {
                                    evicted = ringBuffer.dequeue();
                                }
                                ringBuffer.queue.addFirst(image);
                            }
                            // The evicted image is closed outside the lock, and only when the
                            // buffer has a listener set.
                            if (ringBuffer.listener != null && evicted != null) {
                                evicted.close();
                            }
                        }
                    }
                } catch (IllegalStateException e) {
                    // A failed acquire is logged only when error logging is enabled; the buffer is
                    // left unchanged.
                    if (Logger.isErrorLoggable()) {
                        Log.e("CXCP", "Failed to acquire latest image");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResult result) {
        MainActivity activity = (MainActivity) target;
        String method = call.method;
        if ("hasGoogleAccountProvider".equals(method)) {
            // Reports true when at least one installed authenticator has the listed account type,
            // and false otherwise, including when no authenticators are installed.
            AuthenticatorDescription[] authenticatorTypes = AccountManager.get(activity).getAuthenticatorTypes();
            boolean found = false;
            for (AuthenticatorDescription description : authenticatorTypes) {
                if ("com.google".equals(description.type)) {
                    found = true;
                    break;
                }
            }
            result.success(found);
            return;
        }
        if (!"chooseOrAddGoogleAccount".equals(method)) {
            result.notImplemented();
            return;
        }
        // Only one chooser may be pending. A stored result means an earlier call has not finished,
        // so this call gets a BUSY error instead of replacing that result.
        if (activity.pendingAccountResult != null) {
            result.error("BUSY", "Google account setup is already open", null);
            return;
        }
        Intent intent = AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, null, null,
                null, null);
        // If no activity can handle the chooser intent, the call fails with UNAVAILABLE before any
        // result is stored.
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            result.error("UNAVAILABLE", "Google account provider is unavailable", null);
            return;
        }
        // The result is stored before the activity starts and cleared again if starting throws. A
        // failed start therefore leaves nothing pending, and the next call is not refused with
        // BUSY.
        activity.pendingAccountResult = result;
        try {
            // Request code of the account chooser.
            activity.startActivityForResult(intent, MainActivity.ACCOUNT_CHOOSER_REQUEST_CODE);
        } catch (Exception e) {
            activity.pendingAccountResult = null;
            result.error("OPEN_FAILED", e.getMessage(), null);
        }
    }

    @Override
    public void onComplete(Task task) {
        ((BarcodeScanner) target).close();
    }

    @Override
    public void onFailure(Exception e) {
        switch (kind) {
            case 17: {
                ErrorCallback callback = (ErrorCallback) target;
                String localizedMessage = e.getLocalizedMessage();
                callback.onError(localizedMessage == null ? e.toString() : localizedMessage);
                return;
            }
            default:
                ResultDispatcher.sendError((AuthorizationCallback) target,
                        new AuthorizationError(AuthorizationErrorCode.AUTHORIZE_FAILURE, e.getMessage(), null));
                return;
        }
    }

    @Override
    public Object attachCompleter(Completer completer) {
        switch (kind) {
            case 4: {
                // Kind 4 shuts the system down in order. It stops the camera factory, resets the
                // rotation tracker, releases every camera in the repository, and finishes the
                // completer once the repository's deinit future is done.
                CameraSystem system = (CameraSystem) target;
                system.cameraFactory.shutdown();
                // Checking isInitialized first avoids creating the lazy tracker only to tear it
                // down.
                if (system.lazyRotationTracker.isInitialized()) {
                    RotationTracker tracker = (RotationTracker) system.lazyRotationTracker.getValue();
                    synchronized (tracker.lock) {
                        tracker.orientationListener.disable();
                        tracker.listeners.clear();
                        tracker.rotation = -1;
                    }
                }
                CameraRepository repository = system.repository;
                ListenableFuture deinitFuture;
                synchronized (repository.lock) {
                    // With no cameras there is nothing to release, so an existing deinit future is
                    // reused; if there is none, the immediate null future is used.
                    if (repository.cameras.isEmpty()) {
                        deinitFuture = repository.deinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = ImmediateFuture.NULL_FUTURE;
                        }
                    } else {
                        deinitFuture = repository.deinitFuture;
                        if (deinitFuture == null) {
                            // Otherwise a single deinit future is created and cached, so a
                            // repeated shutdown while cameras are still releasing shares it. The
                            // kind 10 branch captures that future's completer.
                            deinitFuture = CallbackToFutureAdapter.getFuture(new CameraCallbackDispatcher(10, repository));
                            repository.deinitFuture = deinitFuture;
                        }
                        // Cameras are added to the releasing set before any release is requested.
                        // Each release future then gets a listener built from the repository and
                        // that camera, run through the direct executor.
                        repository.releasingCameras.addAll(repository.cameras.values());
                        for (CameraInternal camera : repository.cameras.values()) {
                            camera.release().addListener(new IndexedRunnable(20, repository, camera),
                                    DirectExecutors.direct());
                        }
                        // Clearing the map inside the lock means a later call finds it empty and
                        // takes the reuse path.
                        repository.cameras.clear();
                    }
                }
                // The listener built from the system and this completer runs on the system
                // executor once the deinit future is done.
                deinitFuture.addListener(new IndexedRunnable(9, system, completer), system.executor);
                return "CameraX shutdownInternal";
            }
            case 10: {
                CameraRepository repository = (CameraRepository) target;
                synchronized (repository.lock) {
                    // The completer is stored under the repository lock, the same lock kind 4
                    // holds when it creates this future.
                    repository.deinitCompleter = completer;
                }
                return "CameraRepository-deinit";
            }
            case 11: {
                ListenableFuture future = (ListenableFuture) target;
                // Links the target future to this completer through propagate, using the direct
                // executor, with false as the first argument.
                FutureChains.propagate(false, future, completer, DirectExecutors.direct());
                return "nonCancellationPropagating[" + future + "]";
            }
            case 12: {
                SettableFuture settableFuture = (SettableFuture) target;
                // The settable future keeps the completer, and its hash code in the label tells
                // such futures apart.
                settableFuture.completer = completer;
                return "SettableFuture hashCode: " + settableFuture.hashCode();
            }
            case 13:
                ((SurfaceOutput) target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            case 26:
                ((Job) target).invokeOnCompletion(new IndexedFunction(13, completer));
                return "Job.asListenableFuture";
            default: {
                CameraPresenceFetcher fetcher = (CameraPresenceFetcher) target;
                // The default branch launches a coroutine in the fetcher's scope with default
                // start, running a fetch block that holds the fetcher and the completer.
                BuildersKt.launch(fetcher.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDataBlock(fetcher, completer, null));
                return "FetchData for PipeCameraPresence0";
            }
        }
    }

    @Override
    public void onKeyEventResult(Object reply) {
        CameraCallbackDispatcher owner = (CameraCallbackDispatcher) target;
        boolean handled = false;
        if (reply != null) {
            try {
                handled = ((JSONObject) reply).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((KeyEventResponder) owner.target).onKeyEventHandled(handled);
    }

    @Override
    public boolean setZoom(float ratio) {
        ScanSession session = (ScanSession) target;
        try {
            CameraHolder holder = session.cameraHolder;
            Camera camera = holder.camera;
            if (camera == null) {
                // The exception is thrown and caught within this method, which turns a missing
                // camera into the false result.
                throw new NoCameraException();
            }
            CameraControl control = camera.getCameraControl();
            if (control != null) {
                ((CameraControlImpl) control).setZoomRatio(ratio);
            }
            return true;
        } catch (NoCameraException e) {
            return false;
        }
    }

    @Override
    public Object transform(Object value) {
        return (Void) ((ValueMapper) target).invoke(value);
    }
}

/*
 * Turns orientation-sensor degrees into Surface rotation values and notifies listeners only when
 * the value changes. rotation and listeners are guarded by lock. Listeners are copied under the
 * lock and called outside it, on the sensor callback's thread. Events start as soon as the
 * constructor runs.
 */
package camera;

import android.content.Context;
import android.view.OrientationEventListener;
import android.view.Surface;
import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;

/** Follows the device's rotation (a Surface.ROTATION_ value, -1 before any) and tells the listeners. */
public class RotationTracker {
    public final Object lock = new Object();
    public final List<IntConsumer> listeners = new ArrayList<>();
    public int rotation = -1;
    public final OrientationEventListener orientationListener;

    public RotationTracker(Context context) {
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int degrees) {
                // An unknown orientation, such as a device lying flat, keeps the last rotation.
                if (degrees == ORIENTATION_UNKNOWN) {
                    return;
                }
                // The nearest quarter turn, counted against the device's turn.
                int turned = degrees >= 315 || degrees < 45 ? Surface.ROTATION_0
                        : degrees >= 225 ? Surface.ROTATION_90
                        : degrees >= 135 ? Surface.ROTATION_180 : Surface.ROTATION_270;
                // For example, 250 degrees gives ROTATION_90, 100 gives ROTATION_270, and 350
                // gives ROTATION_0.
                List<IntConsumer> told;
                synchronized (lock) {
                    // Repeated readings in the same quarter turn, such as 10 and then 40 degrees,
                    // notify no one.
                    if (turned == rotation) {
                        return;
                    }
                    rotation = turned;
                    // Calling the copy outside the lock lets a listener add or remove listeners
                    // without a ConcurrentModificationException or a held lock.
                    told = new ArrayList<>(listeners);
                }
                told.forEach(listener -> listener.accept(turned));
            }
        };
        orientationListener.enable();
    }
}

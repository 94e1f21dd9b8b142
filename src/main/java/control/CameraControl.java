/*
 * Callback told the torch's new state as an int.
 */
package control;

public interface CameraControl {
    void onTorchStateChanged(int state);
}

/*
 * Callback taking one flag, set to true when the key event was handled.
 */
package embedding;

/** Learns whether the Dart side handled a key event. */
public interface KeyEventResponder {
    void onKeyEventHandled(boolean handled);
}

/*
 * Callback given the Dart side's reply as one untyped Object.
 */
package channel;

/** Receives the Dart side's reply to a message. */
public interface Reply {
    void onKeyEventResult(Object reply);
}

/*
 * Handler for one channel's calls, answering through the given MethodResult.
 */
package channel;

import calls.MethodCall;
import plugin.MethodResult;

/** Handles the method calls that arrive on one channel. */
public interface MethodHandler {
    void onMethodCall(MethodCall call, MethodResult result);
}

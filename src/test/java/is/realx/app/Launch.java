/*
 * Drives the app's method channels end to end without a device. main runs this class through
 * JUnitCore, and start builds the activity and sends account calls and then wallet calls through
 * its FlutterEngine, with call printing each reply. The wallet calls run in order, so the second
 * tradeAutoQuote follows tradeInit with prices while the first has none.
 */
package is.realx.app;

import io.flutter.embedding.engine.FlutterEngine;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import plugin.MethodResult;

/** The start: runs MainActivity under Robolectric, plays the Dart side and prints each reply. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        // The exit code is 0 only when every test passed, so a script can check the outcome.
        System.exit(JUnitCore.runClasses(Launch.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Prints one line per reply as the method name followed by the result, an error code and
     * message, or not implemented; nothing is asserted.
     */
    private static void call(FlutterEngine engine, String channel, String method, Object arguments) {
        engine.invokeMethod(channel, method, arguments, new MethodResult() {
            @Override public void success(Object result) { System.out.println(method + " -> " + result); }

            @Override public void error(String code, String message, Object details) {
                System.out.println(method + " -> error " + code + ": " + message);
            }

            @Override public void notImplemented() { System.out.println(method + " -> not implemented"); }
        });
    }

    @Test
    public void start() {
        FlutterEngine engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
        call(engine, MainActivity.ACCOUNT_CHANNEL, "hasGoogleAccountProvider", null);
        call(engine, MainActivity.ACCOUNT_CHANNEL, "chooseOrAddGoogleAccount", null);
        String wallet = MainActivity.WALLET_CHANNEL;
        call(engine, wallet, "sssSplit", Map.of("secret", "correct horse", "stamp", 0, "split", true));
        call(engine, wallet, "writeKeyStore", Map.of("alias", "main", "uid", "u1", "data", "secret", "overwrite", false));
        call(engine, wallet, "readKeyStore", Map.of("alias", "main", "uid", "u1", "requireAuth", false));
        // The quote is requested before and after tradeInit, so the output shows the answer
        // without and then with prices set.
        call(engine, wallet, "tradeAutoQuote", Map.of("input", "{\"from\":\"ETH\",\"to\":\"USDT\",\"amount\":\"2\"}"));
        call(engine, wallet, "tradeInit", Map.of("input", "{\"prices\":{\"ETH\":\"3000\",\"USDT\":\"1\"}}"));
        call(engine, wallet, "tradeAutoQuote", Map.of("input", "{\"from\":\"ETH\",\"to\":\"USDT\",\"amount\":\"2\"}"));
    }
}

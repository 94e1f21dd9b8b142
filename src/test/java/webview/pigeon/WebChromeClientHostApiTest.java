/*
 * Checks WebChromeClientHostApi.setUp, which registers one handler per operation on a
 * FlutterEngine under channel names built from a fixed prefix. send encodes the argument list,
 * sends it to the named channel and decodes the reply. A success reply is a one-element list, a
 * throwing api yields a three-element error list, and removed handlers answer null. A codec held
 * by the api's ComponentHolder replaces the default one.
 */
package webview.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import codec.FallbackCodec;
import io.flutter.embedding.engine.FlutterEngine;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import messaging.PlatformCodec;
import org.junit.Test;
import shared.ComponentHolder;
import webkit.WebChromeClientProxyApi;

public class WebChromeClientHostApiTest {
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebChromeClient.";
    /**
     * Entry 0 is the full constructor channel name; the others are suffixes appended to
     * setSynchronousReturnValueForOn.
     */
    private static final String[] OPERATIONS = {"pigeon_defaultConstructor", "ShowFileChooser",
        "ConsoleMessage", "JsAlert", "JsConfirm", "JsPrompt"};
    /**
     * Default codec for requests and replies whenever the api supplies no codec of its own.
     */
    private static final PlatformCodec CODEC = new FallbackCodec(4);
    private final FlutterEngine engine = new FlutterEngine();

    /** Records each call; the prompt operation throws when given false. */
    static final class RecordingApi extends WebChromeClientProxyApi {
        final List<String> calls = new ArrayList<>();

        public void pigeonDefaultConstructor(long identifier) {
            calls.add("new " + identifier);
        }

        public void setSynchronousReturnValueForOnShowFileChooser(Object instance, boolean value) {
            calls.add("ShowFileChooser " + instance + " " + value);
        }

        public void setSynchronousReturnValueForOnConsoleMessage(Object instance, boolean value) {
            calls.add("ConsoleMessage " + instance + " " + value);
        }

        public void setSynchronousReturnValueForOnJsAlert(Object instance, boolean value) {
            calls.add("JsAlert " + instance + " " + value);
        }

        public void setSynchronousReturnValueForOnJsConfirm(Object instance, boolean value) {
            calls.add("JsConfirm " + instance + " " + value);
        }

        public void setSynchronousReturnValueForOnJsPrompt(Object instance, boolean value) {
            if (!value) {
                throw new IllegalStateException("refused");
            }
            calls.add("JsPrompt " + instance + " " + value);
        }
    }

    private Object send(int operation, Object... args) {
        // The placeholder survives only if the reply callback never runs; since every assertion
        // expects a decoded value or null, each send must be answered before it returns.
        Object[] reply = {"no reply"};
        String name = operation == 0 ? OPERATIONS[0] : "setSynchronousReturnValueForOn" + OPERATIONS[operation];
        engine.send(PREFIX + name, CODEC.encodeMessage(Arrays.asList(args)),
                r -> reply[0] = CODEC.decodeMessage(r));
        return reply[0];
    }

    @Test
    public void setUpRoutesEachChannelToItsOperation() {
        RecordingApi api = new RecordingApi();
        WebChromeClientHostApi.setUp(engine, api);
        // The constructor receives the long identifier, and a success reply is a list holding a
        // single null.
        assertEquals(Collections.singletonList(null), send(0, 7L));
        for (int i = 1; i < 6; i++) {
            // Instance arguments 41 to 45 make each recorded call identifiable.
            assertEquals(Collections.singletonList(null), send(i, 40 + i, true));
        }
        assertEquals(Arrays.asList("new 7", "ShowFileChooser 41 true", "ConsoleMessage 42 true",
                "JsAlert 43 true", "JsConfirm 44 true", "JsPrompt 45 true"), api.calls);
        // When the api throws, the reply lists the exception's simple class name, its toString and
        // a cause description.
        List<?> error = (List<?>) send(5, 45, false);
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: refused",
                "Cause: null"), error);
    }

    @Test
    public void setUpUsesTheHolderCodecWhenThereIsOne() {
        int[] used = {0};
        RecordingApi api = new RecordingApi();
        // Wraps the default codec and counts its uses: one decode of the request and one encode of
        // the reply per call, so 2 after one send shows the holder's codec handled both.
        api.holder = new ComponentHolder(new PlatformCodec() {
            public ByteBuffer encodeMessage(Object message) {
                used[0]++;
                return CODEC.encodeMessage(message);
            }

            public Object decodeMessage(ByteBuffer message) {
                used[0]++;
                return CODEC.decodeMessage(message);
            }
        });
        WebChromeClientHostApi.setUp(engine, api);
        // ConsoleMessage accepts false; only the prompt operation refuses it.
        assertEquals(Collections.singletonList(null), send(2, 1, false));
        assertEquals(2, used[0]);
    }

    @Test
    public void nullApiRemovesTheHandlersAndNullMessengerIsRejected() {
        RecordingApi api = new RecordingApi();
        WebChromeClientHostApi.setUp(engine, api);
        // Setting up again with a null api unregisters every handler, so each channel then answers
        // with null.
        WebChromeClientHostApi.setUp(engine, null);
        for (int i = 0; i < 6; i++) {
            assertNull(send(i, 1, true));
        }
        // A null messenger throws NullPointerException, and its message names binaryMessenger.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> WebChromeClientHostApi.setUp(null, api));
        assertTrue(e.getMessage().contains("binaryMessenger"));
    }
}

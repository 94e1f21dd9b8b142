/*
 * Adapts one WebChromeClient channel to WebChromeClientProxyApi. Each handler instance is bound to
 * a fixed index and receives arguments already decoded by MessageChannel. Any throw becomes an
 * error reply, so the Dart side always gets an answer.
 */
package webkit;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import shared.MessageChannel;

/**
 * Handles one WebChromeClient channel: unpacks the argument list, calls the operation chosen by
 * index (0 to 5, in setUp's channel order) and replies [result], or [error class, error, cause]
 * when the operation throws.
 */
public final class WebChromeClientHandler implements MessageChannel.Handler {
    private final WebChromeClientProxyApi api;
    private final int index;

    public WebChromeClientHandler(WebChromeClientProxyApi api, int index) {
        this.api = api;
        this.index = index;
    }

    @Override
    public void onMessage(Object message, Consumer<Object> reply) {
        List<?> args = (List<?>) message;
        List<Object> wrapped;
        try {
            call(args);
            // A void operation succeeds with a one-element list holding null.
            wrapped = Collections.singletonList(null);
        } catch (Throwable e) {
            // Catching Throwable makes even Errors and ClassCastExceptions from bad arguments into
            // error replies. For example, IllegalStateException("x") gives [IllegalStateException,
            // java.lang.IllegalStateException: x, Cause: null].
            wrapped = Arrays.asList(e.getClass().getSimpleName(), e.toString(), "Cause: " + e.getCause());
        }
        reply.accept(wrapped);
    }

    private void call(List<?> args) {
        if (index == 0) {
            // Taking a Number accepts both Integer and Long identifiers.
            api.pigeonDefaultConstructor(((Number) args.get(0)).longValue());
            return;
        }
        Object instance = args.get(0);
        boolean value = (Boolean) args.get(1);
        switch (index) {
            case 1 -> api.setSynchronousReturnValueForOnShowFileChooser(instance, value);
            case 2 -> api.setSynchronousReturnValueForOnConsoleMessage(instance, value);
            case 3 -> api.setSynchronousReturnValueForOnJsAlert(instance, value);
            case 4 -> api.setSynchronousReturnValueForOnJsConfirm(instance, value);
            // Any index above 4 lands on the prompt setter, not only 5.
            default -> api.setSynchronousReturnValueForOnJsPrompt(instance, value);
        }
    }
}

// Stand-in for the Flutter engine, the app's host: it routes the Dart side's method calls and binary messages to the handlers registered by channel name.
package io.flutter.embedding.engine;

import calls.MethodCall;
import channel.MethodHandler;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import messaging.PlatformMessenger;
import plugin.MethodResult;

public final class FlutterEngine implements PlatformMessenger {
    private final Map<String, MethodHandler> methodHandlers = new HashMap<>();
    private final Map<String, MessageHandler> messageHandlers = new HashMap<>();

    /** Registers the method-call handler of a channel, or removes it when the handler is null. */
    public void setMethodCallHandler(String channel, MethodHandler handler) {
        if (handler == null) {
            methodHandlers.remove(channel);
        } else {
            methodHandlers.put(channel, handler);
        }
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) {
            messageHandlers.remove(channel);
        } else {
            messageHandlers.put(channel, handler);
        }
    }

    /** The Dart side calls a method; a channel with no handler answers notImplemented. */
    public void invokeMethod(String channel, String method, Object arguments, MethodResult result) {
        MethodHandler handler = methodHandlers.get(channel);
        if (handler == null) {
            result.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        }
    }

    /** The Dart side sends a message; a channel with no handler replies null. */
    public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        MessageHandler handler = messageHandlers.get(channel);
        if (handler == null) {
            reply.accept(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}

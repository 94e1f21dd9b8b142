/*
 * Minimal messenger contract: handlers are keyed by channel name, and each handler receives the
 * raw payload plus a reply consumer.
 */
package messaging;

import java.nio.ByteBuffer;
import java.util.function.Consumer;

/** Carries binary messages between the Dart side and handlers registered by channel name. */
public interface PlatformMessenger {
    /** Handles one message; the reply is handed the encoded answer. */
    interface MessageHandler {
        /**
         * The payload arrives still encoded; decoding is the handler's job, as MessageChannel does
         * with its codec.
         */
        void onMessage(ByteBuffer message, Consumer<ByteBuffer> reply);
    }

    /** Registers the handler for the channel, or removes the channel's handler when it is null. */
    void setMessageHandler(String channel, MessageHandler handler);
}

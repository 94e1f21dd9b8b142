/*
 * Bridges a PlatformMessenger's byte-level handler to an object-level Handler for one channel
 * name.
 */
package shared;

import java.util.function.Consumer;
import messaging.PlatformCodec;
import messaging.PlatformMessenger;

/**
 * A named message channel on a messenger: it decodes each message with its codec and encodes the
 * handler's reply. The task queue and flags are not used here.
 */
public final class MessageChannel {
    /** Handles one decoded message; the reply takes the answer to encode. */
    public interface Handler {
        void onMessage(Object message, Consumer<Object> reply);
    }

    private final PlatformMessenger messenger;
    private final String name;
    private final PlatformCodec codec;

    public MessageChannel(PlatformMessenger messenger, String name, PlatformCodec codec, Object taskQueue,
            int flags, boolean unused) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /** Registers the channel's handler, or removes it when the handler is null. */
    public void setMessageHandler(Handler handler) {
        // The wrapper decodes the incoming buffer before calling handler, and wraps reply so each
        // answer is encoded before it goes back. A null handler passes null straight to the
        // messenger.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage(message), answer -> reply.accept(codec.encodeMessage(answer))));
    }
}

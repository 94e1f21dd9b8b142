package shared;

import messaging.PlatformCodec;
import messaging.PlatformMessenger;

/**
 * A named message channel on a messenger. The handlers decode and encode their own messages, so
 * the codec, task queue and flags are not used here.
 */
public final class MessageChannel {
    private final PlatformMessenger messenger;
    private final String name;

    public MessageChannel(PlatformMessenger messenger, String name, PlatformCodec codec, Object taskQueue,
            int flags, boolean unused) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Registers the channel's handler, or removes it when the handler is null. */
    public void setMessageHandler(PlatformMessenger.MessageHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}

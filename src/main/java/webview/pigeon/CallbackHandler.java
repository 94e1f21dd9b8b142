package webview.pigeon;

/** A callback part of a {@link ChannelSet}. */
public interface CallbackHandler {
}

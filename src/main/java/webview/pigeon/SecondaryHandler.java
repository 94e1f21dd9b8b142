package webview.pigeon;

/** The secondary handler part of a {@link ChannelSet}. */
public interface SecondaryHandler {
}

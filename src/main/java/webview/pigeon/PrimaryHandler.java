package webview.pigeon;

/** The primary handler part of a {@link ChannelSet}. */
public interface PrimaryHandler {
}

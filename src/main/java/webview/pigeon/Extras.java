package webview.pigeon;

/** The extras part of a {@link ChannelSet}. */
public interface Extras {
}

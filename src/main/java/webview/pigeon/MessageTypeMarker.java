package webview.pigeon;

/** Marks a message field; its values are given by a {@link Registration}. */
public @interface MessageTypeMarker {
}

/*
 * Has a single constant, so every registered field uses DEFAULT.
 */
package webview.pigeon;

/** How a registered field is encoded. */
public enum CodecMode {
    DEFAULT
}

package webview.pigeon;

/** Base of the multimaps. */
public abstract class AbstractMultimap {
    /** The argument is a sizing hint; the storage grows as needed. */
    protected AbstractMultimap(int expectedKeys) {
    }
}

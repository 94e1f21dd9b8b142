package concurrent;

/** Starts the work that completes a future; returns a label for it. */
public interface Resolver {
    Object attachCompleter(Completer completer);
}

package control;

/** The threads capture work runs on. */
public final class CaptureThreads {
}

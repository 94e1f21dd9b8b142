/*
 * Abstract API called from the Dart side: subclasses supply the six operations that
 * WebChromeClientHandler invokes by index. Index 0 creates an instance from an identifier, and
 * indexes 1 to 5 set a boolean flag on an existing instance.
 */
package webkit;

import shared.ComponentHolder;

/**
 * The WebChromeClient api the Dart side calls, one operation per channel; the implementation is
 * handed in by setUp's caller. Instances are named by the identifiers the Dart side sends.
 */
public abstract class WebChromeClientProxyApi {
    /** Gives the codec of the channels; without it setUp uses the fallback codec. */
    public ComponentHolder holder;

    /**
     * The identifier always arrives as a long, even when the Dart side sent a smaller Integer.
     */
    public abstract void pigeonDefaultConstructor(long identifier);

    public abstract void setSynchronousReturnValueForOnShowFileChooser(Object instance, boolean value);

    public abstract void setSynchronousReturnValueForOnConsoleMessage(Object instance, boolean value);

    public abstract void setSynchronousReturnValueForOnJsAlert(Object instance, boolean value);

    public abstract void setSynchronousReturnValueForOnJsConfirm(Object instance, boolean value);

    public abstract void setSynchronousReturnValueForOnJsPrompt(Object instance, boolean value);
}

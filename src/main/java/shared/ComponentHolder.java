/*
 * Five public untyped slots, each null until assigned, plus a codec fixed at construction and
 * exposed through getCodec.
 */
package shared;

import messaging.PlatformCodec;

/** Holds the five parts of a channel set and the codec of its channels. */
public final class ComponentHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    private final PlatformCodec codec;

    public ComponentHolder(PlatformCodec codec) {
        this.codec = codec;
    }

    public PlatformCodec getCodec() {
        return codec;
    }
}

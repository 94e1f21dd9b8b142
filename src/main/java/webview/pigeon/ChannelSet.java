/*
 * Gathers five handler objects from a ComponentHolder into typed final fields, cast once here.
 */
package webview.pigeon;

import shared.ComponentHolder;

public final class ChannelSet {
    public final CallbackHandler leftCallbacks;
    public final CallbackHandler rightCallbacks;
    public final PrimaryHandler primaryHandler;
    public final SecondaryHandler secondaryHandler;
    public final Extras extras;

    /**
     * Each holder slot is cast on entry; a slot holding the wrong type throws ClassCastException,
     * while a null slot passes through as null.
     */
    public ChannelSet(ComponentHolder builder) {

        this.primaryHandler = (PrimaryHandler) builder.first;
        this.secondaryHandler = (SecondaryHandler) builder.second;
        this.leftCallbacks = (CallbackHandler) builder.third;
        this.rightCallbacks = (CallbackHandler) builder.fourth;
        this.extras = (Extras) builder.fifth;
    }
}

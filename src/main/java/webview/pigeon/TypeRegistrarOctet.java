/*
 * Class loading runs eight Descriptors.build calls, each for a MessageTypeMarker annotation
 * carrying Registration 1 through 8 in CodecMode.DEFAULT, in ascending order, and discards every
 * result; INSTANCE already exists by then because its initializer precedes the static block.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarOctet implements FieldEncoder {
    public static final TypeRegistrarOctet INSTANCE = new TypeRegistrarOctet();

    static {
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(2, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(3, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(4, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(5, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(6, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(7, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(8, CodecMode.DEFAULT)));
    }

    /**
     * No value is ever encoded: the call throws the exception obtained from
     * Descriptors.unsupported(value), so reaching it always ends the encode attempt with that
     * exception.
     */
    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

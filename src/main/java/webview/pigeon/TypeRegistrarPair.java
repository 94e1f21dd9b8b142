/*
 * Holds a shared FieldEncoder INSTANCE; loading the class builds marker descriptors for
 * Registrations 1 and 2 in CodecMode.DEFAULT, and encode throws what Descriptors.unsupported gives
 * for the value.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarPair implements FieldEncoder {
    public static final TypeRegistrarPair INSTANCE = new TypeRegistrarPair();

    static {
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(2, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

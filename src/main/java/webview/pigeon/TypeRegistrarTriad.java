/*
 * A FieldEncoder singleton whose static initializer builds MessageTypeMarker descriptors for
 * Registrations 1, 2 and 3 in CodecMode.DEFAULT and keeps none; its encode method rejects all
 * input by throwing what Descriptors.unsupported(value) returns.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarTriad implements FieldEncoder {
    public static final TypeRegistrarTriad INSTANCE = new TypeRegistrarTriad();

    static {
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(2, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(3, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

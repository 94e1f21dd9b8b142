/*
 * A FieldEncoder singleton that, on class initialization, builds MessageTypeMarker descriptors for
 * Registrations 1, 2, 3 and 4, all in CodecMode.DEFAULT, without storing them.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarQuad implements FieldEncoder {
    public static final TypeRegistrarQuad INSTANCE = new TypeRegistrarQuad();

    static {
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(2, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(3, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(4, CodecMode.DEFAULT)));
    }

    /**
     * Every call fails: the value is passed to Descriptors.unsupported and the result thrown.
     */
    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

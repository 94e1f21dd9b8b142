/*
 * On first load, five marker descriptors are built for Registrations 1 through 5 with
 * CodecMode.DEFAULT, in that order, and their results dropped; the eagerly created INSTANCE is the
 * only state kept.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarQuint implements FieldEncoder {
    public static final TypeRegistrarQuint INSTANCE = new TypeRegistrarQuint();

    static {
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(2, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(3, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(4, CodecMode.DEFAULT)));
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(5, CodecMode.DEFAULT)));
    }

    /**
     * encode never returns normally: it throws what Descriptors.unsupported yields for the given
     * value.
     */
    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

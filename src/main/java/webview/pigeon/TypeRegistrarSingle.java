/*
 * Creates the sole INSTANCE and then builds one marker descriptor for Registration 1 in
 * CodecMode.DEFAULT, both inside the static block; encode always throws what
 * Descriptors.unsupported(value) returns.
 */
package webview.pigeon;

import encoding.FieldEncoder;
import shared.Descriptors;

public final class TypeRegistrarSingle implements FieldEncoder {
    public static final TypeRegistrarSingle INSTANCE;

    static {
        TypeRegistrarSingle typeRegistrarSingle = new TypeRegistrarSingle();
        INSTANCE = typeRegistrarSingle;
        Descriptors.build(Descriptors.withAnnotation(MessageTypeMarker.class, new Registration(1, CodecMode.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        throw Descriptors.unsupported(value);
    }
}

/*
 * Static factory for Descriptor objects, each pairing an annotation type with a Registration.
 * build appends the descriptor to a shared list and hands back the same object.
 */
package shared;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import webview.pigeon.Registration;

/** Builds the field descriptors of message types. */
public final class Descriptors {
    /** Every descriptor built so far, in build order. */
    public static final List<Descriptor> BUILT = Collections.synchronizedList(new ArrayList<>());

    private Descriptors() {
    }

    /** A field descriptor: an annotation type with its values. */
    public static final class Descriptor {
        public final Class<? extends Annotation> type;
        public final Registration registration;

        Descriptor(Class<? extends Annotation> type, Registration registration) {
            this.type = type;
            this.registration = registration;
        }
    }

    public static Descriptor withAnnotation(Class<? extends Annotation> type, Registration registration) {
        // Creates the descriptor without recording it; pass it to build to add it to BUILT.
        return new Descriptor(type, registration);
    }

    /** Records the descriptor as built. */
    public static Descriptor build(Descriptor descriptor) {
        BUILT.add(descriptor);
        return descriptor;
    }

    /** The exception for a value no encoder handles; callers throw it. */
    public static UnsupportedOperationException unsupported(Object value) {
        // The message uses the value's string form, so a null value reads "No encoder for null".
        return new UnsupportedOperationException("No encoder for " + value);
    }
}

/*
 * Immutable pairing of a parameters class with the IndexedLambda that serializes it, mirroring
 * ParametersParser in the other direction.
 */
package serialization;

import mac.IndexedLambda;

/** Serializes parameters of {@code parametersClass} with {@code function}. */
public final class ParametersSerializer {
    public final Class<?> parametersClass;
    public final IndexedLambda function;

    public ParametersSerializer(Class<?> parametersClass, IndexedLambda function) {
        this.parametersClass = parametersClass;
        this.function = function;
    }
}

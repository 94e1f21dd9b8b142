/*
 * Singleton marker: the private constructor makes DEFAULT the only instance.
 */
package core;

/** Stream use case; {@link #DEFAULT} is the default one. */
public final class StreamUseCase {
    public static final StreamUseCase DEFAULT = new StreamUseCase();

    private StreamUseCase() {
    }
}

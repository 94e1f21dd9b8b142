/*
 * Immutable record whose equality compares type, size and use case; create only calls the
 * constructor.
 */
package core;

/** One surface config: format type, size class and stream use case. */
public record SurfaceConfig(ConfigType type, ConfigSize size, StreamUseCase useCase) {
    public static SurfaceConfig create(ConfigType type, ConfigSize size, StreamUseCase useCase) {
        return new SurfaceConfig(type, size, useCase);
    }
}

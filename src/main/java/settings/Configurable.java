package settings;

/** Marks a type that holds configuration defaults. */
public interface Configurable {
}

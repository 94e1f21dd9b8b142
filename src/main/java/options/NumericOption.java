package options;

/** An option holding one number. */
public record NumericOption(int value) {
}

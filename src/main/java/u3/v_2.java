package u3;

/** A value tagged with the number it was made with. */
public record v_2(int value) {
}

package mac;

/** A Message Authentication Code primitive. */
public interface MacPrimitive {
}

package keys;

/** Holds a key. */
public interface KeyHolder {
}

package mac.keys;

import keys.KeyHolder;

/** Takes a key holder and an int value; keeps neither. */
public final class KeyHolderWrapper {
  /**
   * Both arguments are ignored, and the object has no state.
   */
  public KeyHolderWrapper(KeyHolder result, int moduli) {
  }
}

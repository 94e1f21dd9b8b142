/*
 * Builds a table indexed by OutputPrefixType ordinal that gives RAW, LEGACY, CRUNCHY and TINK the
 * case numbers 1 to 4, while all other slots stay 0. Each assignment is guarded, so a constant
 * absent at run time leaves its slot at 0 instead of failing class initialization.
 */
package mac.keys;

import proto.OutputPrefixType;

/** Switch map from {@link OutputPrefixType} constants to case numbers. */
public abstract class HmacPrefixSwitchMap {
  public static final int[] $SwitchMap$proto$OutputPrefixType =
      new int[OutputPrefixType.values().length];

  static {
    try {
      $SwitchMap$proto$OutputPrefixType[OutputPrefixType.RAW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$proto$OutputPrefixType[OutputPrefixType.LEGACY.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$proto$OutputPrefixType[OutputPrefixType.CRUNCHY.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$proto$OutputPrefixType[OutputPrefixType.TINK.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}

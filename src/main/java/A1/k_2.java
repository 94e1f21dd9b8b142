package A1;

/** Argument type of CompatProvider's second constructor. */
public final class k_2 {
}

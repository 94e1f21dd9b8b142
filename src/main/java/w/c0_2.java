package w;

/** A plain value object made by CompatProvider kind 9. */
public final class c0_2 {
}

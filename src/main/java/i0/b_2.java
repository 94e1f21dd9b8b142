package i0;

/** A plain value object made by CompatProvider kind 0. */
public final class b_2 {
}

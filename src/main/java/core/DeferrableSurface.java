package core;

/** A surface that a camera output is bound to. */
public class DeferrableSurface {
}

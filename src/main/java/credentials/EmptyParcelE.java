package credentials;

/** Fieldless parcel (TypedParcelCreator type 19). */
public final class EmptyParcelE {
}

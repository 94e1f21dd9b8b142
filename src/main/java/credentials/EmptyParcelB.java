package credentials;

/** Fieldless parcel (TypedParcelCreator type 16). */
public final class EmptyParcelB {
}

package credentials;

/** Fieldless parcel (TypedParcelCreator type 18). */
public final class EmptyParcelD {
}

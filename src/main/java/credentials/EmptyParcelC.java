package credentials;

/** Fieldless parcel (TypedParcelCreator type 17). */
public final class EmptyParcelC {
}

package credentials;

/** Fieldless parcel (TypedParcelCreator type 3). */
public final class EmptyRequest {
}

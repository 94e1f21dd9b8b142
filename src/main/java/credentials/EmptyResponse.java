package credentials;

/** Fieldless parcel (TypedParcelCreator type 4). */
public final class EmptyResponse {
}

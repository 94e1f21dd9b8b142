package control;

/** The capture pipeline that follows the torch state. */
public final class TorchStateProvider {
}

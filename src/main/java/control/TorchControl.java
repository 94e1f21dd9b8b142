package control;

/** The torch control handed to a TorchCaptureControl. */
public final class TorchControl {
}

/*
 * Factory returning a fresh TorchStateProvider on each call to get.
 */
package provider;

import control.TorchStateProvider;

/** Builds a new capture pipeline on each call. */
public class CapturePipelineProvider {
    public TorchStateProvider get() {
        return new TorchStateProvider();
    }
}

/*
 * Immutable value that pairs a stream id with its deferrable surface and an optional surface
 * graph, with equality, hashing and printing over all three fields.
 */
package app.camera;

import core.DeferrableSurface;

import graph.SurfaceGraph;

import kotlin.jvm.internal.Intrinsics;

import capture.StreamIdFormatter;

/**
 * An output surface together with its stream id and graph.
 */
public final class ConfiguredOutput {
    public final DeferrableSurface deferrableSurface;

    /**
     * May be null. The constructor does not check it, equals treats two null graphs as equal, and
     * hashCode counts a null graph as 0.
     */
    public final SurfaceGraph graph;

    public final int streamId;

    public ConfiguredOutput(int streamId, DeferrableSurface deferrableSurface, SurfaceGraph surfaceGraph) {
        Intrinsics.checkNotNullParameter(deferrableSurface, "deferrableSurface");
        this.streamId = streamId;
        this.deferrableSurface = deferrableSurface;
        this.graph = surfaceGraph;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfiguredOutput)) {
            return false;
        }
        ConfiguredOutput configuredOutput = (ConfiguredOutput) obj;
        if (this.streamId == configuredOutput.streamId && Intrinsics.areEqual(this.deferrableSurface, configuredOutput.deferrableSurface) && Intrinsics.areEqual(this.graph, configuredOutput.graph)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in order with the usual 31 multiplier. For example, streamId 2,
        // surface hash 5 and a null graph give (5 + 2 * 31) * 31 + 0 = 2077.
        return (this.graph == null ? 0 : this.graph.hashCode()) + ((this.deferrableSurface.hashCode() + (Integer.hashCode(this.streamId) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConfiguredOutput(");
        sb.append("streamId=");
        // The stream id is printed through StreamIdFormatter rather than as a raw int.
        sb.append(StreamIdFormatter.format(this.streamId));
        sb.append(", deferrableSurface=");
        sb.append(this.deferrableSurface);
        sb.append(", graph=");
        sb.append(this.graph);
        sb.append(")");
        return sb.toString();
    }
}

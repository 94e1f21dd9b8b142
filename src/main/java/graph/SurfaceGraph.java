package graph;

/** The graph of streams a surface belongs to. */
public class SurfaceGraph {
}

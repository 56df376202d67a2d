package layout.hierarchic.layering;

/// Maps the graph to its group graph.
final class Bm {
  static final Object F = new Object();

  private Bm() {
  }
}

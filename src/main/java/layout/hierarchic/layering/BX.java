package layout.hierarchic.layering;

/// Maps the graph to a provider of link lists by node key.
final class BX {
  static final Object B = new Object();

  private BX() {
  }
}

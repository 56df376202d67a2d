package l.B;

/** Hides nodes of a graph and shows them again. */
public class Bf {
  private final l.H.A graph;

  public Bf(l.H.A graph) {
    this.graph = graph;
  }

  /** Hides each node of the list. */
  public void B(l.s.F nodes) {
    l.s.o cursor = nodes.B_12();
    while (cursor.B_5()) {
      graph.hide(cursor.B_9());
      cursor.v();
    }
  }

  public void l(l.s.N node) {
    graph.hide(node);
  }

  public void B(l.s.N node, boolean withEdges) {
    graph.show(node, withEdges);
  }
}

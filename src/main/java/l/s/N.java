package l.s;

import java.util.ArrayList;
import java.util.List;

/** Node. */
public class N {
  /** Its edges while it and their other ends are shown. */
  final List<w> edges = new ArrayList<>();
  /** All its edges, shown or hidden. */
  final List<w> incident = new ArrayList<>();
  boolean hidden;

  /** Degree. */
  public int B_4() {
    return edges.size();
  }

  /** Its edges. */
  public h l_6() {
    return new h(edges);
  }

  /** Its neighbours, one for each edge. */
  public o F_5() {
    List<N> neighbours = new ArrayList<>();
    for (w edge : edges) {
      neighbours.add(edge.B(this));
    }
    return new o(neighbours);
  }
}

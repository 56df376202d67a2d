package layout.hierarchic.layering;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/// Finds the records of the edges around an edge, from the graph's data provider under RECORDS.
class se {
  static final Object RECORDS = new Object();

  private final l.s.r records;

  private se(l.s.r records) {
    this.records = records;
  }

  static se B_6(l.H.A graph) {
    return new se(graph.B(RECORDS));
  }

  /// The records of the edges at both ends of the edge, the edge itself only when withEdge is set;
  /// null when there are none.
  l.H.r[] B(l.H.A graph, l.s.w edge, boolean withEdge) {
    if (records == null) {
      return null;
    }
    Set<l.s.w> edges = new LinkedHashSet<>();
    for (l.s.N end : new l.s.N[] {edge.B_6(), edge.l_4()}) {
      l.s.h cursor = end.l_6();
      while (cursor.B_5()) {
        if (cursor.B_8() != edge || withEdge) {
          edges.add(cursor.B_8());
        }
        cursor.v();
      }
    }
    List<l.H.r> found = new ArrayList<>();
    for (l.s.w e : edges) {
      if (records.get(e) != null) {
        found.add((l.H.r) records.get(e));
      }
    }
    return found.isEmpty() ? null : found.toArray(new l.H.r[0]);
  }
}

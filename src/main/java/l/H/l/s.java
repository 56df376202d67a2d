package l.H.l;

import java.util.HashSet;
import java.util.Set;

/** Grouping: each node's parent, read from the graph's data provider under {@link #PARENT}. */
public class s {
  public static final Object PARENT = new Object();

  private l.s.r parents;
  private Set<Object> groupNodes = new HashSet<>();

  public s(l.H.A graph) {
    parents = graph.B(PARENT);
    if (parents != null) {
      l.s.o cursor = graph.B_21();
      while (cursor.B_5()) {
        Object parent = parents.get(cursor.B_9());
        if (parent != null) {
          groupNodes.add(parent);
        }
        cursor.v();
      }
    }
  }

  /** Tells whether the node is some node's parent. */
  public boolean B_8(l.s.N node) {
    return groupNodes.contains(node);
  }

  /** The node's parent, or null. */
  public Object B_5(l.s.N node) {
    return parents == null ? null : parents.get(node);
  }

  /** Lets go of what was read. */
  public void B_10() {
    parents = null;
    groupNodes = null;
  }
}

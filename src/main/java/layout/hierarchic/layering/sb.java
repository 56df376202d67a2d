package layout.hierarchic.layering;

/// The group of one root: the candidates that go into the layer before the root's (F), the layer after (v), and the
/// root's own layer just before (l_4) or just after (B_7) the root.
class sb {
  private final IncrementalLayerer layerer;
  private final l.s.N root;
  private B2 rootLayer;
  private B2 previousLayer;
  private B2 nextLayer;
  private final l.s.F before = new l.s.F();
  private final l.s.F after = new l.s.F();
  private final l.s.F beforeRoot = new l.s.F();
  private final l.s.F afterRoot = new l.s.F();
  private boolean movable;

  /// A null layer stands for the one that holds the root.
  sb(IncrementalLayerer layerer, l.s.N root, BD layers, B2 layer) {
    this.layerer = layerer;
    this.root = root;
    for (int i = 0; layer == null && i < layers.B(); i++) {
      if (layers.B(i).contains(root)) {
        layer = layers.B(i);
      }
    }
    rootLayer = layer;
  }

  static B2 B(sb group) {
    return group.rootLayer;
  }

  /// Binds the group to the layer and to the layers before and after it, null at the ends.
  static void B(sb group, BD layers, B2 layer) {
    int index = layer.B_8();
    group.rootLayer = layer;
    group.previousLayer = index > 0 ? layers.B(index - 1) : null;
    group.nextLayer = index + 1 < layers.B() ? layers.B(index + 1) : null;
  }

  static B2 l(sb group) {
    return group.previousLayer;
  }

  static void l(sb group, B2 layer) {
    group.previousLayer = layer;
  }

  static B2 B_5(sb group) {
    return group.nextLayer;
  }

  static void B(sb group, B2 layer) {
    group.nextLayer = layer;
  }

  static l.s.F F(sb group) {
    return group.before;
  }

  static l.s.F v(sb group) {
    return group.after;
  }

  static l.s.F l_4(sb group) {
    return group.beforeRoot;
  }

  static l.s.F B_7(sb group) {
    return group.afterRoot;
  }

  static boolean B_6(sb group) {
    return group.movable;
  }

  static void B(sb group, boolean movable) {
    group.movable = movable;
  }

  /// Adds the node's edge to the layerer's extra constraints.
  void B_4(l.s.N node) {
    l.s.l_2 constraints = IncrementalLayerer.getExtraConstraints(layerer);
    if (constraints == null) {
      constraints = IncrementalLayerer.setExtraConstraints(layerer, new l.s.l_2());
    }
    constraints.add(node.l_6().B_8());
  }

  /// Shows the group's nodes again with their edges.
  void B(l.H.A graph) {
    for (l.s.F list : new l.s.F[] {before, after, beforeRoot, afterRoot}) {
      for (Object node : list) {
        IncrementalLayerer.getMarker(layerer).B((l.s.N) node, true);
      }
    }
  }

  /// Places the group's nodes into the layers, and into placed when it is given.
  void B(l.H.A graph, BD layers, Bi placed) {
    place(before, previousLayer, -1, placed);
    place(after, nextLayer, -1, placed);
    place(beforeRoot, rootLayer, rootLayer.indexOf(root), placed);
    place(afterRoot, rootLayer, rootLayer.indexOf(root) + 1, placed);
  }

  /// Inserts the nodes in order at the index, or appends them when it is negative.
  private static void place(l.s.F nodes, B2 layer, int index, Bi placed) {
    for (Object node : nodes) {
      if (index < 0) {
        layer.add((l.s.N) node);
      } else {
        layer.add(index++, (l.s.N) node);
      }
      if (placed != null) {
        placed.add(node);
      }
    }
  }

  /// Takes the group's nodes out of the layers.
  void B() {
    for (l.s.F list : new l.s.F[] {before, after, beforeRoot, afterRoot}) {
      for (B2 layer : new B2[] {previousLayer, rootLayer, nextLayer}) {
        if (layer != null) {
          layer.removeAll(list);
        }
      }
    }
  }
}

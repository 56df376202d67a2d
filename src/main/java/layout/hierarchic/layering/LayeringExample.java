/*
 * Builds a small graph, then runs IncrementalLayerer stage by stage on it, printing visible nodes
 * and layers in between. Edge weights go into a J map that is registered on the graph under
 * l.H.F.I.BD. Port sides go into lO objects, reached through an Ha that looks them up in
 * edgeInfos. The names map labels nodes and edges for every printout. The caller lays the layers
 * by hand, one per root, before the group stages run on them.
 */
package layout.hierarchic.layering;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/// What a caller does: builds a graph, lays its visible nodes into layers and runs the four stages of
/// IncrementalLayerer, printing the layers after each. Run after the build with
/// `java -cp target/classes layout.hierarchic.layering.LayeringExample`.
public final class LayeringExample {
  private final l.H.A graph = new l.H.A();
  private final l.s.J weights = l.B.Bc.B_11();
  private final Map<l.s.w, lO> edgeInfos = new HashMap<>();
  private final Map<Object, String> names = new HashMap<>();

  private LayeringExample() {
    // The graph stores this map itself, so registering it before any edge exists still lets edge()
    // fill it later.
    graph.addDataProvider(l.H.F.I.BD, weights);
  }

  public static void main(String[] args) {
    new LayeringExample().run();
  }

  private l.s.N node(String name) {
    l.s.N node = graph.createNode();
    names.put(node, name);
    return node;
  }

  /// An edge from source to target with the given weight and port sides (null: none).
  private l.s.w edge(l.s.N source, l.s.N target, double weight, Byte sourceSide, Byte targetSide) {
    l.s.w edge = graph.createEdge(source, target);
    weights.B(edge, weight);
    edgeInfos.put(edge, new lO(sourceSide == null ? null : new l.H.Fs(sourceSide),
        targetSide == null ? null : new l.H.Fs(targetSide)));
    names.put(edge, names.get(source) + "->" + names.get(target));
    return edge;
  }

  private String names(Iterable<?> nodes) {
    List<String> list = new ArrayList<>();
    for (Object node : nodes) {
      list.add(names.get(node));
    }
    return list.toString();
  }

  private void print(String stage, BD layers) {
    System.out.println(stage + ":");
    for (int i = 0; i < layers.B(); i++) {
      System.out.println("  layer " + i + ": " + names(layers.B(i)));
    }
  }

  private void run() {
    l.s.N a = node("a");
    l.s.N b = node("b");
    l.s.N c = node("c");
    edge(a, b, 1, null, null);
    edge(b, c, 1, null, null);
    // These four one-edge nodes differ only in the source port side given: none, BOTTOM, TOP and
    // RIGHT.
    edge(node("free"), a, 0, null, null);
    edge(node("above"), a, 0, l.H.Fs.BOTTOM, null);
    edge(node("below"), c, 0, l.H.Fs.TOP, null);
    l.s.w side = edge(node("side"), b, 0, l.H.Fs.RIGHT, null);
    // A record on the side node's edge keeps b's group from moving: it is placed in buildLayerGroups.
    l.s.J records = l.B.Bc.B_11();
    records.B(side, new l.H.r(new l.H.Fa(true, false)));
    graph.addDataProvider(se.RECORDS, records);

    // Every edge here comes from edge(), so each one has an lO, and the lookup never yields null
    // for them.
    Ha edgeInfoProvider = edgeInfos::get;
    // Prints each edge handed over and whether its source side was set, which is true only for the
    // above, below and side edges.
    F6 layerUpdater = (g, provider, edge) ->
        System.out.println("  layer updater got " + names.get(edge) + ", its source side given: " + (provider.B(edge).B_6() != null));
    // Each callback prints its own name, so the output shows which ones applyLayerGroups leads to.
    sI postProcessor = new sI() {
      public void x(BD layers) {
        System.out.println("  post-processor: x");
      }

      public void s(BD layers) {
        System.out.println("  post-processor: s");
      }

      public void l(BD layers) {
        System.out.println("  post-processor: l");
      }
    };
    IncrementalLayerer layerer = new IncrementalLayerer(layerUpdater, postProcessor, edgeInfoProvider, graph);

    layerer.computeLayers(graph, null);
    List<Object> visible = new ArrayList<>();
    l.s.o cursor = graph.B_21();
    while (cursor.B_5()) {
      visible.add(cursor.B_9());
      cursor.v();
    }
    // B_4 counts only b's edges to shown nodes: 3 while a, c and side are shown, and 2 if side is
    // hidden.
    System.out.println("computeLayers: visible nodes " + names(visible) + ", degree of b " + b.B_4());
    BD layers = new BD();
    for (l.s.N root : new l.s.N[] {a, b, c}) {
      // Inserting at index layers.B() appends, so layers 0, 1 and 2 hold a, b and c.
      layers.B((byte) 0, layers.B()).add(root);
    }
    print("layers laid by the caller", layers);

    System.out.println("buildLayerGroups:");
    layerer.buildLayerGroups(graph, layers);
    print("layers after buildLayerGroups", layers);

    System.out.println("applyLayerGroups:");
    // The Bi starts empty, so the printout after applyLayerGroups lists only the nodes that the
    // call adds to it.
    Bi placed = new Bi();
    layerer.applyLayerGroups(graph, layers, placed);
    print("layers after applyLayerGroups", layers);
    System.out.println("nodes placed: " + names(placed));

    System.out.println("applyExtraConstraints:");
    layerer.applyExtraConstraints(graph);
  }
}

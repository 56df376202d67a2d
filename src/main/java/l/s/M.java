package l.s;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Graph whose nodes can be hidden and shown again. */
public class M {
  private final List<N> nodes = new ArrayList<>();
  private final List<w> edges = new ArrayList<>();
  private final Map<Object, r> dataProviders = new HashMap<>();

  public o B_21() {
    return new o(nodes);
  }

  public h B_22() {
    return new h(edges);
  }

  /** The data provider registered under the key, or null. */
  public r B(Object key) {
    return dataProviders.get(key);
  }

  public void addDataProvider(Object key, r provider) {
    dataProviders.put(key, provider);
  }

  public N createNode() {
    N node = new N();
    nodes.add(node);
    return node;
  }

  public w createEdge(N source, N target) {
    w edge = new w(source, target);
    source.incident.add(edge);
    if (target != source) {
      target.incident.add(edge);
    }
    connect(edge);
    return edge;
  }

  /** The node and its edges leave the graph and its neighbours' edge lists. */
  public void hide(N node) {
    if (node.hidden) {
      return;
    }
    node.hidden = true;
    nodes.remove(node);
    for (w edge : node.incident) {
      if (edges.remove(edge)) {
        edge.B_6().edges.remove(edge);
        edge.l_4().edges.remove(edge);
      }
    }
  }

  /** Shows the node again, with its edges to shown nodes when withEdges is set. */
  public void show(N node, boolean withEdges) {
    if (!node.hidden) {
      return;
    }
    node.hidden = false;
    nodes.add(node);
    if (withEdges) {
      for (w edge : node.incident) {
        if (!edge.B(node).hidden) {
          connect(edge);
        }
      }
    }
  }

  private void connect(w edge) {
    edges.add(edge);
    edge.B_6().edges.add(edge);
    if (edge.l_4() != edge.B_6()) {
      edge.l_4().edges.add(edge);
    }
  }
}

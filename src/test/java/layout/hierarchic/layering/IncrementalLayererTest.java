/*
 * Exercises IncrementalLayerer on a small graph: the chain previous, root, next, plus a candidate
 * whose single edge goes to root. computeLayers decides whether to file the candidate, which means
 * hiding it from the graph, and it judges by the edge weight, the neighbour's edges, the side and
 * routing settings of the edge and the node data under several provider keys. buildLayerGroups
 * then adds layers around the placed nodes and shows filed nodes again, applyLayerGroups moves
 * them into place, and applyExtraConstraints hands same-layer edges to the updater. build runs
 * before each test and again inside helpers that try several setups, so every case starts from a
 * new graph.
 */
package layout.hierarchic.layering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;

public class IncrementalLayererTest {
  /**
   * Boxed constants, so the case table can hold sides as objects and use null for an unset side.
   */
  private static final Byte BOTTOM = l.H.Fs.BOTTOM, TOP = l.H.Fs.TOP, LEFT = l.H.Fs.LEFT, RIGHT = l.H.Fs.RIGHT;

  private l.H.A graph;
  private l.s.J weights;
  private Map<l.s.w, lO> infos;
  private List<String> calls;
  private List<l.s.w> updated;
  private l.s.r rootAssignments;
  private IncrementalLayerer layerer;
  private BD layers;
  /// A chain previous -> root -> next of weight 1, and candidate -> root of weight 0.
  private l.s.N previous, root, next, candidate;
  private l.s.w edge;

  @Before
  public void build() {
    graph = new l.H.A();
    // The candidate's edge is given no weight, and the tests treat that as the zero weight that
    // allows filing.
    weights = provide(l.H.F.I.BD);
    infos = new HashMap<>();
    calls = new ArrayList<>();
    updated = new ArrayList<>();
    rootAssignments = null;
    previous = graph.createNode();
    root = graph.createNode();
    next = graph.createNode();
    weights.B(graph.createEdge(previous, root), 1.0);
    weights.B(graph.createEdge(root, next), 1.0);
    candidate = graph.createNode();
    edge = graph.createEdge(candidate, root);
  }

  private l.s.J provide(Object key) {
    l.s.J provider = l.B.Bc.B_11();
    graph.addDataProvider(key, provider);
    return provider;
  }

  private lO info(l.s.w e) {
    // An edge with no sides set gets one lazily created info with both sides null, and the updater
    // callback checks that it is handed exactly this instance.
    return infos.computeIfAbsent(e, k -> new lO(null, null));
  }

  private void sides(l.s.w e, Byte source, Byte target) {
    infos.put(e, new lO(source == null ? null : new l.H.Fs(source), target == null ? null : new l.H.Fs(target)));
  }

  private l.s.N attach(l.s.N neighbour) {
    l.s.N node = graph.createNode();
    graph.createEdge(node, neighbour);
    return node;
  }

  private boolean visible(l.s.N node) {
    // A hidden node does not appear in this node cursor, and the tests use that to detect filing.
    for (l.s.o cursor = graph.B_21(); cursor.B_5(); cursor.v()) {
      if (cursor.B_9() == node) {
        return true;
      }
    }
    return false;
  }

  private boolean filed() {
    // A new layerer for each run. The first callback checks that it receives this graph and the
    // edge's own info, then records the edge; the anonymous sI records which of its three hooks
    // ran.
    layerer = new IncrementalLayerer((g, provider, e) -> {
      assertSame(graph, g);
      assertSame(info(e), provider.B(e));
      updated.add(e);
    }, new sI() {
      public void x(BD l) {
        calls.add("x");
      }

      public void s(BD l) {
        calls.add("s");
      }

      public void l(BD l) {
        calls.add("l");
      }
    }, this::info, graph);
    layerer.computeLayers(graph, rootAssignments);
    // True when computeLayers hid the candidate, that is, when it filed it.
    return !visible(candidate);
  }

  /// Files the candidates, lays previous, root and next into three layers and builds the groups.
  private void layAndBuild() {
    filed();
    layers = new BD();
    for (l.s.N node : new l.s.N[] {previous, root, next}) {
      layers.B((byte) 0, layers.B()).add(node);
    }
    layerer.buildLayerGroups(graph, layers);
  }

  /// Where the node lies beside the root: the layer before or after, or left or right in its layer.
  private String placeOf(l.s.N node) {
    int rootIndex = 0;
    // Requires root to lie in one of the layers.
    while (!layers.B(rootIndex).contains(root)) {
      rootIndex++;
    }
    for (int i = 0; i < layers.B(); i++) {
      if (layers.B(i).contains(node)) {
        // A node in root's layer is judged by its index within that layer. A node found in no
        // layer, such as a filed candidate that has not been placed yet, gives "nowhere".
        return i < rootIndex ? "before" : i > rootIndex ? "after"
            : layers.B(i).indexOf(node) < layers.B(i).indexOf(root) ? "left" : "right";
      }
    }
    return "nowhere";
  }

  private String placeAfterApplying(l.s.N node) {
    layAndBuild();
    layerer.applyLayerGroups(graph, layers, new Bi());
    return placeOf(node);
  }

  private void assertFiled(boolean expected, String rule, Runnable condition) {
    // Rebuilds the fixture so that each condition is tried on a new graph, independent of the case
    // before it.
    build();
    condition.run();
    assertEquals(rule, expected, filed());
  }

  private void link(Object fromKey, Object endKey, int type) {
    l.s.J lists = l.B.Bc.B_11();
    l.s.B_2 list = new l.s.B_2();
    // A one-entry list naming endKey and the type is stored under fromKey, and the map is
    // registered as graph-wide data under BX.B.
    list.add(new HM(endKey, type));
    lists.B(fromKey, list);
    provide(BX.B).B(graph, lists);
  }

  /// A group graph with one edge between the group nodes of from and to.
  private l.s.M groupGraph(l.s.N from, l.s.N to) {
    l.s.M groups = new l.s.M();
    l.s.N groupFrom = groups.createNode();
    groups.createEdge(groupFrom, groups.createNode());
    l.s.J groupNodes = l.B.Bc.B_11();
    // The node-to-group-node map is stored once, under a null key, rather than for each node.
    groupNodes.B(null, Map.of(from, groupFrom, to, groups.B_22().B_8().l_4()));
    groups.addDataProvider(lc.l_3, groupNodes);
    provide(Bm.F).B(graph, groups);
    return groups;
  }

  @Test
  public void computeLayersFilesAZeroWeightDegreeOneNodeAndHidesIt() {
    assertTrue(filed());
    assertEquals(2, root.B_4());
    assertEquals(0, candidate.B_4());
  }

  @Test
  public void computeLayersRejectsByTheEdge() {
    assertFiled(false, "weight", () -> weights.B(edge, 0.5));
    // With both chain neighbours hidden, root is left with the candidate's edge alone, and filing
    // is refused.
    assertFiled(false, "neighbour of degree one", () -> {
      graph.hide(previous);
      graph.hide(next);
    });
    assertFiled(false, "both ends at the bottom", () -> sides(edge, BOTTOM, BOTTOM));
    assertFiled(false, "both ends at the top", () -> sides(edge, TOP, TOP));
    // Each of the four routing settings on the edge's info blocks filing by itself.
    for (int i = 0; i < 4; i++) {
      int setting = i;
      assertFiled(false, "routing info " + i, () -> info(edge).settings[setting] = "set");
    }
    assertFiled(false, "partial", () -> provide(l.H.Fu.f).B(edge, List.of(1)));
    assertFiled(false, "ranked", () -> provide(l.H.Fu.d).B(edge, List.of(1)));
    // An empty partial list does not block filing, and different sides on the two ends are
    // allowed, unlike the matching bottom or top pairs above.
    assertFiled(true, "empty partial, different sides", () -> {
      provide(l.H.Fu.f).B(edge, List.of());
      sides(edge, BOTTOM, TOP);
    });
  }

  @Test
  public void computeLayersComparesTheNodeData() {
    // A root-assignment map with no entry for the candidate blocks filing; a new entry passes, but
    // one whose O is set to 1 does not.
    assertFiled(false, "root assignment missing", () -> rootAssignments = l.B.Bc.B_11());
    assertFiled(false, "root assignment not 0", () -> {
      b assignment = new b();
      assignment.O = 1;
      l.s.J map = l.B.Bc.B_11();
      map.B(candidate, assignment);
      rootAssignments = map;
    });
    assertFiled(true, "root assignment 0", () -> {
      l.s.J map = l.B.Bc.B_11();
      map.B(candidate, new b());
      rootAssignments = map;
    });
    assertFiled(false, "predecessor count", () -> provide(l.H.BU.l_3).B(candidate, new l.H.BU(1)));
    assertFiled(true, "predecessor count 0", () -> provide(l.H.BU.l_3).B(candidate, new l.H.BU(0)));
    // Layer ids are compared by identity. Two distinct strings with the same text block filing,
    // while the same literal, which Java interns, passes.
    assertFiled(false, "equal but distinct layer ids", () -> {
      l.s.J ids = provide(l.H.u.f.v);
      ids.B(candidate, new String("1"));
      ids.B(root, new String("1"));
    });
    assertFiled(true, "the same layer id", () -> {
      l.s.J ids = provide(l.H.u.f.v);
      ids.B(candidate, "1");
      ids.B(root, "1");
    });
    assertFiled(true, "a layer id on the root only", () -> provide(l.H.u.f.v).B(root, "1"));
    assertFiled(false, "ranks differ", () -> {
      l.s.J ranks = provide(l.H.F.I.BV_2);
      ranks.B(candidate, new vK(1));
      ranks.B(root, new vK(2));
    });
    // Both ends need a rank and the ranks must compare equal, and vK compares them by their
    // integer.
    assertFiled(false, "unranked root", () -> provide(l.H.F.I.BV_2).B(candidate, new vK(1)));
    assertFiled(true, "equal ranks", () -> {
      l.s.J ranks = provide(l.H.F.I.BV_2);
      ranks.B(candidate, new vK(1));
      ranks.B(root, new vK(1));
    });
    // A node that is another node's parent counts as a group node, and filing is refused when
    // either end is one. Parents that differ also block filing; equal parents pass.
    assertFiled(false, "candidate is a group node", () -> provide(l.H.l.s.PARENT).B(previous, candidate));
    assertFiled(false, "root is a group node", () -> provide(l.H.l.s.PARENT).B(previous, root));
    assertFiled(false, "different parents", () -> provide(l.H.l.s.PARENT).B(candidate, "group"));
    assertFiled(true, "same parent", () -> {
      l.s.J parents = provide(l.H.l.s.PARENT);
      parents.B(candidate, "group");
      parents.B(root, "group");
    });
  }

  @Test
  public void computeLayersRejectsLinkedAndGroupedCandidates() {
    assertFiled(false, "flagged by a directed link", () -> link(next, candidate, 2));
    assertFiled(false, "same-layer partner other than the root", () -> link(candidate, previous, 0));
    // A group edge that links the candidate to a node other than root blocks filing, while one
    // between other nodes does not.
    assertFiled(false, "group edge to another node", () -> groupGraph(candidate, previous));
    assertFiled(true, "group edge between other nodes", () -> groupGraph(root, next));
    assertFiled(false, "group orientation of the root", () -> {
      l.s.M groups = groupGraph(root, next);
      l.s.J orientations = l.B.Bc.B_11();
      // An orientation of FALSE on an end of the group edge blocks filing, even though the group
      // edge alone passed.
      orientations.B(groups.B_22().B_8().B_6(), Boolean.FALSE);
      groups.addDataProvider(lc.B, orientations);
    });
  }

  @Test
  public void aSameLayerLinkWithTheRootKeepsTheCandidateFromEitherEnd() {
    // The same-layer link is declared once from each side. Either way the candidate ends up left
    // of root, whereas a bottom source side alone would put it in the layer before (see the side
    // table).
    for (boolean onCandidate : new boolean[] {true, false}) {
      build();
      l.s.J keys = provide(l.H.lU.B);
      keys.B(candidate, "candidate key");
      keys.B(root, "root key");
      link(onCandidate ? "candidate key" : "root key", onCandidate ? "root key" : "candidate key", 0);
      sides(edge, BOTTOM, null);
      assertEquals("declared on the candidate: " + onCandidate, "left", placeAfterApplying(candidate));
    }
  }

  @Test
  public void buildLayerGroupsAddsEndLayersShowsCandidatesAndPlacesFixedGroups() {
    l.s.N up = attach(previous);
    l.s.N down = attach(next);
    // up and down hang off the two ends of the chain, with sides that push them outside the three
    // laid-out layers; the candidate's edge gets a right side and a record under se.RECORDS.
    sides(up.l_6().B_8(), BOTTOM, null);
    sides(down.l_6().B_8(), TOP, null);
    sides(edge, RIGHT, null);
    provide(se.RECORDS).B(edge, new l.H.r(new l.H.Fa(false, true)));
    layAndBuild();
    // Building adds an empty layer at each end, five in all, and puts the candidate beside root in
    // the middle layer.
    assertEquals(5, layers.B());
    assertEquals(List.of(), layers.B(0));
    assertEquals(List.of(candidate, root), layers.B(2));
    assertEquals(List.of(), layers.B(4));
    assertTrue(visible(up) && visible(down) && visible(candidate));
    assertEquals(3, root.B_4());
    // All three hooks run once each, in this order, while the groups are built.
    assertEquals(List.of("x", "s", "l"), calls);
    layerer.applyLayerGroups(graph, layers, new Bi());
    // Applying fills the empty end layers with up and down and leaves the fixed pair as it was.
    assertEquals(List.of(up), layers.B(0));
    assertEquals(List.of(down), layers.B(4));
    assertEquals(List.of(candidate, root), layers.B(2));
  }

  @Test
  public void theEndSidesChooseThePlaceAndTheSameLayerOnesAConstraint() {
    // Each case gives the source side, the target side and the expected place. A trailing "!"
    // means applyExtraConstraints handed the edge to the updater. For example, a RIGHT source puts
    // the candidate left of root, while a RIGHT target puts it right. LEFT on both ends falls to
    // the layer after, and ANY on both ends gives left without the updater.
    Object[][] cases = {{BOTTOM, null, "before"}, {TOP, null, "after"}, {RIGHT, null, "left!"},
        {LEFT, null, "right!"}, {null, BOTTOM, "after"}, {null, TOP, "before"}, {null, RIGHT, "right!"},
        {null, LEFT, "left!"}, {RIGHT, LEFT, "left!"}, {LEFT, RIGHT, "right!"}, {BOTTOM, TOP, "before"},
        {TOP, BOTTOM, "after"}, {LEFT, LEFT, "after"}, {l.H.Fs.ANY, l.H.Fs.ANY, "left"}};
    for (Object[] sides : cases) {
      build();
      sides(edge, (Byte) sides[0], (Byte) sides[1]);
      String place = placeAfterApplying(candidate);
      layerer.applyExtraConstraints(graph);
      assertEquals(sides[0] + " " + sides[1], sides[2], place + (updated.contains(edge) ? "!" : ""));
    }
  }

  @Test
  public void theFallbackFillsTheRootLayerFirstWhenAllowed() {
    // Three more single-edge neighbours of root: the candidate takes left, and the others take
    // right, after and before, in the order they were created.
    l.s.N[] more = {attach(root), attach(root), attach(root)};
    assertEquals("left", placeAfterApplying(candidate));
    assertEquals(List.of("right", "after", "before"),
        List.of(placeOf(more[0]), placeOf(more[1]), placeOf(more[2])));
    build();
    l.s.N other = attach(root);
    // Registering any provider under this key, even an empty one, changes the fallback: the
    // candidate goes after and the other node before.
    graph.addDataProvider("y.layout.hierarchic.incremental.UndirectedLayerer.SAME_LAYER_CANDIDATE_DPKEY", l.B.Bc.B_11());
    assertEquals("after", placeAfterApplying(candidate));
    assertEquals("before", placeOf(other));
  }

  @Test
  public void groupEntriesComeBeforeTheEndSides() {
    sides(edge, BOTTOM, null);
    groupGraph(candidate, root);
    // The group edge overrides the BOTTOM side, which alone would place the candidate before root;
    // with the group edge reversed, the candidate goes right.
    assertEquals("accepted by the root's group", "left", placeAfterApplying(candidate));
    build();
    sides(edge, BOTTOM, null);
    groupGraph(root, candidate);
    assertEquals("held by the root's group", "right", placeAfterApplying(candidate));
    // Edges placed by a group reach the updater only when applyExtraConstraints runs.
    assertEquals(List.of(), updated);
    layerer.applyExtraConstraints(graph);
    assertEquals(List.of(edge), updated);
  }

  @Test
  public void applyLayerGroupsPlacesMovableGroupsOnce() {
    sides(edge, BOTTOM, null);
    layAndBuild();
    // Before applying, the filed candidate lies in no layer.
    assertEquals("nowhere", placeOf(candidate));
    calls.clear();
    Bi placed = new Bi();
    layerer.applyLayerGroups(graph, layers, placed);
    // With a bottom source side, the candidate joins layer 0 after previous and is reported in
    // placed; only two of the hooks run.
    assertEquals(List.of(previous, candidate), layers.B(0));
    assertEquals(List.of(candidate), placed);
    assertEquals(List.of("s", "l"), calls);
    // Applying a second time adds nothing, so a group that was already placed is not placed again.
    layerer.applyLayerGroups(graph, layers, new Bi());
    assertEquals(List.of(previous, candidate), layers.B(0));
  }

  @Test
  public void applyExtraConstraintsHandsTheSameLayerEdgesToTheUpdater() {
    // An extra neighbour of root is added; the candidate's edge with a right side is the only edge
    // handed to the updater.
    attach(root);
    sides(edge, RIGHT, null);
    layAndBuild();
    layerer.applyExtraConstraints(graph);
    assertEquals(List.of(edge), updated);
  }
}

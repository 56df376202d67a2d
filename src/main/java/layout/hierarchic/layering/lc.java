package layout.hierarchic.layering;

/// Keys of the group graph: its node-key-to-group-node map, its orientations.
final class lc {
  static final Object l_3 = new Object();
  static final Object B = new Object();

  private lc() {
  }
}

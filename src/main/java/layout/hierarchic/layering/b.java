package layout.hierarchic.layering;

/// Root assignment of a node.
class b {
  int O;
}

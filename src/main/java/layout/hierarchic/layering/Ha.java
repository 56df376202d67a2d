package layout.hierarchic.layering;

/// Gives the edge info of an edge; never null.
interface Ha {
  lO B(l.s.w edge);
}

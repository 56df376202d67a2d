package layout.hierarchic.layering;

/// Takes an edge whose ends must keep their layers.
interface F6 {
  void B(l.H.A graph, Ha edgeInfoProvider, l.s.w edge);
}

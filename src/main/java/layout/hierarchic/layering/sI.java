package layout.hierarchic.layering;

/// Runs after groups are placed into the layers.
interface sI {
  void x(BD layers);

  void s(BD layers);

  void l(BD layers);
}

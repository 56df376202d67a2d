package layout.hierarchic.layering;

/// Holder whose value can be set.
interface sQ extends BK {
  void l(Object value);
}

package layout.hierarchic.layering;

/// Holder of a value.
interface BK {
  Object B_12();
}

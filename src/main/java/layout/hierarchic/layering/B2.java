package layout.hierarchic.layering;

import java.util.ArrayList;

/// A layer: its nodes in order.
class B2 extends ArrayList<l.s.N> {
  int index;

  /// Its index among the layers.
  int B_8() {
    return index;
  }
}

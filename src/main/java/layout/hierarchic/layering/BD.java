package layout.hierarchic.layering;

import java.util.ArrayList;
import java.util.List;

/// The layers, in order.
class BD {
  private final List<B2> layers = new ArrayList<>();

  /// The number of layers.
  int B() {
    return layers.size();
  }

  B2 B(int index) {
    return layers.get(index);
  }

  /// Inserts a new empty layer at the index and returns it.
  B2 B(byte type, int index) {
    B2 layer = new B2();
    layers.add(index, layer);
    for (int i = index; i < layers.size(); i++) {
      layers.get(i).index = i;
    }
    return layer;
  }
}

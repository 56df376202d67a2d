package layout.hierarchic.layering;

/// Link to another node's key, of a type: 0 same layer, other values a direction.
class HM extends s {
  private final Object endKey;
  private final int type;

  HM(Object endKey, int type) {
    this.endKey = endKey;
    this.type = type;
  }

  Object B_5() {
    return endKey;
  }

  int B_4() {
    return type;
  }
}

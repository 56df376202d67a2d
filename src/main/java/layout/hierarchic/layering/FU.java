package layout.hierarchic.layering;

/// Group entry of a candidate key: its same-layer partners, the keys linked before and after it, and a flag.
/// Each list stays null until first used.
class FU {
  private l.s.B_2 sameLayer;
  private l.s.B_2 before;
  private l.s.B_2 after;
  private boolean flagged;

  FU(l.s.B_2 sameLayer) {
    this.sameLayer = sameLayer;
  }

  /// Adds a same-layer partner.
  void B(Object key) {
    if (sameLayer == null) {
      sameLayer = new l.s.B_2();
    }
    sameLayer.add(key);
  }

  /// Adds the key to l() when before is set, else to B().
  void B(Object key, boolean before) {
    if (before) {
      if (this.before == null) {
        this.before = new l.s.B_2();
      }
      this.before.add(key);
    } else {
      if (after == null) {
        after = new l.s.B_2();
      }
      after.add(key);
    }
  }

  l.s.B_2 F() {
    return sameLayer;
  }

  static l.s.B_2 B_5(FU entry) {
    return entry.sameLayer;
  }

  l.s.B_2 l() {
    return before;
  }

  l.s.B_2 B() {
    return after;
  }

  boolean l(Object key) {
    return before != null && before.contains(key);
  }

  boolean B_4(Object key) {
    return after != null && after.contains(key);
  }

  static boolean B(FU entry) {
    return entry.flagged;
  }

  static void B(FU entry, boolean flagged) {
    entry.flagged = flagged;
  }
}

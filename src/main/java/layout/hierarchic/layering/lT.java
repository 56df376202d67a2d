package layout.hierarchic.layering;

/// Stops every loop of the layerer after its first step when set.
final class lT {
  static boolean t = false;

  private lT() {
  }
}

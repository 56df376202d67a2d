/*
 * Wraps one port-side byte and answers five tests for whether it equals ANY, BOTTOM, TOP, LEFT or
 * RIGHT. A value outside 0 to 4 makes every test false.
 */
package l.H;

/** Port side of an edge end. */
public class Fs {
  public static final byte ANY = 0;
  public static final byte BOTTOM = 1;
  public static final byte TOP = 2;
  public static final byte LEFT = 3;
  public static final byte RIGHT = 4;

  private final byte side;

  public Fs(byte side) {
    this.side = side;
  }

  /** Any side. */
  public boolean s() {
    return side == ANY;
  }

  public boolean F() {
    return side == BOTTOM;
  }

  public boolean H() {
    return side == TOP;
  }

  public boolean v() {
    return side == LEFT;
  }

  public boolean l() {
    return side == RIGHT;
  }
}

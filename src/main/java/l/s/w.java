/*
 * Holds a fixed source and target; B returns the target for the source, and the source for any
 * other node.
 */
package l.s;

/** Edge. */
public class w {
  private final N source;
  private final N target;

  w(N source, N target) {
    this.source = source;
    this.target = target;
  }

  public N B_6() {
    return source;
  }

  public N l_4() {
    return target;
  }

  /** The other end. */
  public N B(N node) {
    return node == source ? target : source;
  }
}

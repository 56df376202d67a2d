package l.s;

/** List of nodes. */
public class F extends B_2 {
  public o B_12() {
    return new o(this);
  }
}

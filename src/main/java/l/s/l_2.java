package l.s;

/** List of edges. */
public class l_2 extends B_2 {
  public h B_12() {
    return new h(this);
  }
}

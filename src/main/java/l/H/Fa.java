package l.H;

/** Two flags of an edge record. */
public class Fa {
  private final boolean u;
  private final boolean d;

  public Fa(boolean u, boolean d) {
    this.u = u;
    this.d = d;
  }

  public boolean u() {
    return u;
  }

  public boolean d() {
    return d;
  }
}

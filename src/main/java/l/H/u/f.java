package l.H.u;

/** Key of layer ids. */
public final class f {
  public static final Object v = new Object();

  private f() {
  }
}

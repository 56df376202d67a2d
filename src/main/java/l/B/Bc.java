package l.B;

/** Makes new empty maps. */
public final class Bc {
  private Bc() {
  }

  public static l.s.O B() {
    return new l.s.O();
  }

  public static l.s.J B_11() {
    return new l.s.J();
  }
}

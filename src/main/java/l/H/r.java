package l.H;

/** Record of an edge. */
public class r {
  private final Fa flags;

  public r(Fa flags) {
    this.flags = flags;
  }

  public Fa B_6() {
    return flags;
  }
}

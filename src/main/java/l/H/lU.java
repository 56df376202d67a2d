package l.H;

/** Key of the sequence map that gives each node its key. */
public final class lU {
  public static final Object B = new Object();

  private lU() {
  }
}

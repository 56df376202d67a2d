package l.H.F;

/** Keys of edge weights and of node ranks. */
public final class I {
  public static final Object BD = new Object();
  public static final Object BV_2 = new Object();

  private I() {
  }
}

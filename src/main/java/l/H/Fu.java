package l.H;

/** Keys of edge data: partial layering and ranking. */
public final class Fu {
  public static final Object f = new Object();
  public static final Object d = new Object();

  private Fu() {
  }
}

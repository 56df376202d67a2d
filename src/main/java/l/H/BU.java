package l.H;

/** A count, such as a node's number of predecessors. */
public class BU {
  public static final Object l_3 = new Object();

  private final int count;

  public BU(int count) {
    this.count = count;
  }

  public int B() {
    return count;
  }
}

package l.s;

import java.util.List;

/** Cursor over a list. */
public class v {
  private final List<?> list;
  private int index;

  v(List<?> list) {
    this.list = list;
  }

  /** Tells whether there is a current element. */
  public boolean B_5() {
    return index < list.size();
  }

  /** The current element. */
  public Object B_4() {
    return list.get(index);
  }

  /** Moves to the next element. */
  public void v() {
    index++;
  }
}

/*
 * Cursor whose B_8 casts the current list element to w.
 */
package l.s;

import java.util.List;

/** Cursor over edges. */
public class h extends v {
  h(List<?> list) {
    super(list);
  }

  public w B_8() {
    return (w) B_4();
  }
}

/*
 * Cursor whose B_9 casts the current list element to N.
 */
package l.s;

import java.util.List;

/** Cursor over nodes. */
public class o extends v {
  o(List<?> list) {
    super(list);
  }

  public N B_9() {
    return (N) B_4();
  }
}

package l.s;

import java.util.ArrayList;

/** List with a cursor. */
public class B_2 extends ArrayList<Object> {
  public v B_8() {
    return new v(this);
  }
}

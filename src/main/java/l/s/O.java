package l.s;

import java.util.HashMap;

/** Map with a setter. */
public class O extends HashMap<Object, Object> {
  public void B(Object key, Object value) {
    put(key, value);
  }
}

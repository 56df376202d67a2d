package l.s;

/** Data provider: values by key. */
public interface r {
  Object get(Object key);

  /** False when unset. */
  boolean getBool(Object key);

  /** 0 when unset. */
  double getDouble(Object key);
}

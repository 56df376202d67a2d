/*
 * Adds typed reads to its map base: getBool is true only for a stored Boolean.TRUE, and getDouble
 * gives 0 when a key is unset.
 */
package l.s;

/** Map that serves as a data provider. */
public class J extends O implements r {
  public void B(Object key, boolean value) {
    put(key, value);
  }

  public boolean getBool(Object key) {
    return Boolean.TRUE.equals(get(key));
  }

  public double getDouble(Object key) {
    Object value = get(key);
    return value == null ? 0 : ((Number) value).doubleValue();
  }
}

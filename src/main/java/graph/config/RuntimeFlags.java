/*
 * Holds one package-wide static boolean, strict, which stays false until code in the package sets
 * it.
 */
package graph.config;

final class RuntimeFlags {
  static boolean strict = false;

  private RuntimeFlags() {
  }
}

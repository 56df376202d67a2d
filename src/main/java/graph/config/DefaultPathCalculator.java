/*
 * Implements PathCalculator, adding no members because that interface declares none.
 */
package graph.config;

public class DefaultPathCalculator implements PathCalculator {
}

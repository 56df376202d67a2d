/*
 * Declares no methods; RouterProfile holds one in pathCalculator, and DefaultPathCalculator
 * implements it.
 */
package graph.config;

public interface PathCalculator {
}

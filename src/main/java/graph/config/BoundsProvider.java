/*
 * Declares no methods; RouterProfile keeps one of these in its boundsProvider field.
 */
package graph.config;

public interface BoundsProvider {
}

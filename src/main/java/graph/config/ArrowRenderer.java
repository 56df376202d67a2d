/*
 * Declares no methods; RouterProfile keeps one of these in its arrowRenderer field.
 */
package graph.config;

public interface ArrowRenderer {
}

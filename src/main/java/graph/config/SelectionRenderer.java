/*
 * Declares no methods; RouterProfile keeps one of these in its selectionRenderer field.
 */
package graph.config;

public interface SelectionRenderer {
}

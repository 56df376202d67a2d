/*
 * Declares no methods; RouterProfile keeps one of these in its bendRenderer field.
 */
package graph.config;

public interface BendRenderer {
}

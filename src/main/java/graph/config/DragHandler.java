/*
 * Declares no methods; RouterProfile keeps one of these in its dragHandler field.
 */
package graph.config;

public interface DragHandler {
}

/*
 * Declares no methods; RouterProfile keeps one of these in its hitTest field.
 */
package graph.config;

public interface EdgeHitTest {
}

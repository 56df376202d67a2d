/*
 * Declares no methods; RouterProfile keeps one of these in its portHandler field.
 */
package graph.config;

public interface PortHandler {
}

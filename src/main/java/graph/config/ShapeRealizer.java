/*
 * Declares no methods; NodeConfig keeps one of these in its shape field.
 */
package graph.config;

public interface ShapeRealizer
{
}

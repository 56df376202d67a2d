/*
 * Declares no methods; NodeConfig keeps one of these in its edge field.
 */
package graph.config;

public interface EdgeRealizer
{
}

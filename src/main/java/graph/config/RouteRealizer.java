/*
 * Declares no methods; NodeConfig keeps one of these in its route field.
 */
package graph.config;

public interface RouteRealizer
{
}

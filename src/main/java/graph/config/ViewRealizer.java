/*
 * Declares no methods; NodeConfig keeps one of these in its view field.
 */
package graph.config;

public interface ViewRealizer
{
}

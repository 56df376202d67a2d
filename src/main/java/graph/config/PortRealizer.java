/*
 * Declares no methods; NodeConfig keeps one of these in its port field.
 */
package graph.config;

public interface PortRealizer
{
}

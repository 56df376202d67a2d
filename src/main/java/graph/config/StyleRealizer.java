/*
 * Declares no methods; NodeConfig keeps one of these in its style field.
 */
package graph.config;

public interface StyleRealizer
{
}

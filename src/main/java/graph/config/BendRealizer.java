/*
 * Declares no methods; NodeConfig keeps one of these in its bend field.
 */
package graph.config;

public interface BendRealizer
{
}

/*
 * Declares no methods; NodeConfig keeps one of these in its fill field.
 */
package graph.config;

public interface FillRealizer
{
}

/*
 * Declares no methods; NodeConfig keeps one of these in its highlight field.
 */
package graph.config;

public interface HighlightRealizer
{
}

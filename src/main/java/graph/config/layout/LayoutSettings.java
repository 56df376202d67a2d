/*
 * Declares no methods; NodeConfig in graph.config keeps one of these in its layout field.
 */
package graph.config.layout;

public interface LayoutSettings
{
}

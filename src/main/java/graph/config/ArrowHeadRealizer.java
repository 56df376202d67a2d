/*
 * Declares no methods; NodeConfig keeps one of these in its arrowHead field.
 */
package graph.config;

public interface ArrowHeadRealizer
{
}

/*
 * Declares no methods; NodeConfig keeps one of these in its tooltip field.
 */
package graph.config;

public interface TooltipRealizer
{
}

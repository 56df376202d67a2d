/*
 * Declares no methods; NodeConfig keeps one of these in its decorator field.
 */
package graph.config;

public interface NodeDecorator
{
}

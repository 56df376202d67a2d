/*
 * Declares no methods; NodeConfig keeps one of these in its selection field.
 */
package graph.config;

public interface SelectionRealizer
{
}

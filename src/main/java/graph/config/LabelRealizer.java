/*
 * Declares no methods; NodeConfig keeps one of these in its label field.
 */
package graph.config;

public interface LabelRealizer
{
}

/*
 * Declares no methods; NodeConfig keeps one of these in its group field.
 */
package graph.config;

public interface GroupRealizer
{
}

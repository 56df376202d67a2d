/*
 * Declares no methods; implementing classes share a common node type and nothing more.
 */
package graph.base;

public interface Node
{
}

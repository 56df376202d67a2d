/*
 * Declares no methods, so any class can implement it as a plain marker type for edges.
 */
package graph.base;

public interface Edge
{
}

package graph.config;

import graph.base.Edge;
import graph.base.Node;

/**
 *  Decides whether nodes and edges may be inserted, removed or retained.
 */
public interface ChangeAcceptor
{
    /**
     *  Accept retention of a node.
     */
    boolean acceptRetention( Node node );

    /**
     *  Accept insertion of the given node.
     */
    boolean acceptInsertion( Node node );

    /**
     *  Accept retention of an edge.
     */
    boolean acceptRetention( Edge edge );

    /**
     *  Accept insertion of an edge.
     */
    boolean acceptInsertion( Edge edge );

    /**
     *  Accept removal of a node.
     */
    boolean acceptRemoval( Node node );

    /**
     *  Accept removal of an edge.
     */
    boolean acceptRemoval( Edge edge );
}

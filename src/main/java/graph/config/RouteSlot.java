/*
 * Mutable record that pairs an edge with a target node plus two flags. The constructor stores end
 * as closed and dir as reversed.
 */
package graph.config;

import graph.base.Edge;
import graph.base.Node;

final class RouteSlot {
  RouteSlot(final Edge edge, final Node targetNode,
            final boolean end, final boolean dir) {
    source = edge;
    target = targetNode;
    closed = end;
    reversed = dir;
  }

  /*****************************************************************************************/

  Edge source;
  Node target;

  boolean reversed;

  boolean closed;
}

/*
 * Wraps an integer rank so that ranks compare in ascending integer order.
 */
package layout.hierarchic.layering;

/// Rank of a node.
class vK implements Comparable<vK> {
  private final int rank;

  vK(int rank) {
    this.rank = rank;
  }

  public int compareTo(vK other) {
    return Integer.compare(rank, other.rank);
  }
}

package graph.base;

/**
 * A point with fixed x and y.
 */
public final class Coordinate
{
  public Coordinate(final double x, final double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX() { return x; }

  public double getY() { return y; }

  private final double x;
  private final double y;

} // class Coordinate

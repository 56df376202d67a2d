package graph.base;

public final class Coordinates
{
  private Coordinates() {}

  /** Returns a new point with the same x and y. */
  public static Coordinate copy(final Coordinate point)
  {
    return new Coordinate(point.getX(), point.getY());
  }

} // class Coordinates

/*
 * Lets callers read a position as a Coordinate and set it by x and y.
 */
package graph.config;

public interface PositionedElement
{
  graph.base.Coordinate getPosition();

  void setPosition(double x, double y);

} // interface PositionedElement

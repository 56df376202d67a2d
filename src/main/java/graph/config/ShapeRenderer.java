/*
 * Strategy that draws a shape element with Java 2D, either as it is or at a given position and
 * size, and reports its outline and bounds.
 */
package graph.config;

import graph.geom.Outline;

import java.awt.Graphics2D;

public interface ShapeRenderer
{
 void  draw        (ShapeElement context, Graphics2D graphics);
 void  drawTransformed(ShapeElement context, Graphics2D graphics, double x, double y, double width, double height);
 void  drawAt(ShapeElement context, Graphics2D graphics, double x, double y, double width, double height);
 Outline getShape      (ShapeElement context);
 Outline getBounds     (ShapeElement context);

} // interface ShapeRenderer

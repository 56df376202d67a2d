/*
 * Strategy that draws a general path with a style, a path context and bounds.
 */
package graph.config;

import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;

public interface PathRenderer
{
 void draw(PathContext renderContext, PathStyle style, GeneralPath shape, Rectangle2D bounds);

} // interface PathRenderer

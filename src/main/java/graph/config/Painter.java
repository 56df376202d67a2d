/*
 * Callback that paints a drawable onto a Java 2D graphics context.
 */
package graph.config;

import java.awt.Graphics2D;

public interface Painter
{
 public abstract void paint(Drawable drawable, Graphics2D graphics);

} // interface Painter

/*
 * Callback told which graph view became current after a change.
 */
package graph.config;

public interface ViewChangeListener
{
 public void currentViewChanged(GraphView view);

} // interface ViewChangeListener

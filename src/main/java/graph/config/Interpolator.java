/*
 * Moves a positioned element in a straight line from where it sits when the animation starts to a
 * fixed target, over a timed animation. start() records the current position and then starts the
 * timing. Each update(fraction) blends that start with the target, sets the element's position and
 * notifies the optional listener. stop() clears the recorded start.
 */
package graph.config;

final class Interpolator extends TimedAnimation
{
  public Interpolator(final graph.base.Coordinate  targetState,
                      final PositionedElement element,
                      final AnimationOwner   owner,
                      final long                duration,
                      final UpdateListener       listener)
  {
    super(owner, duration);

    this.element        = element       ;
    this.targetState    = targetState   ;
    this.listener       = listener      ;
  }

  /******************************************************************************************/

  public void start()
  {
    // The start is captured here rather than in the constructor, so the motion begins from
    // wherever the element is when the animation actually starts.
    startState = graph.base.Coordinates.copy(element.getPosition());

    super.start();
  }

  /******************************************************************************************/

  public void update(final double fraction)
  {
    // The weights always sum to one. For example, fraction 0 gives the start, 1 gives the target,
    // and 0.25 gives 0.75 × start + 0.25 × target on each axis.
    final double t1 = 1.0 - fraction;

    element.setPosition(t1 * startState.getX() + fraction * targetState.getX(),
      t1 * startState.getY() + fraction * targetState.getY());

    // The listener is optional; when it is null, the element is still moved and no notification is
    // sent.
    if (listener != null)
      listener.updated();
  }

  /******************************************************************************************/

  public void stop() { startState = null; super.stop(); }

  /******************************************************************************************/

  void apply() { element.setPosition(startState.getX(), startState.getY()); }

  /******************************************************************************************/

  private graph.base.Coordinate  startState;
  private final graph.base.Coordinate  targetState;
  private final PositionedElement element;
  private final UpdateListener       listener;

} // class Interpolator

package graph.config;

import javax.swing.Timer;

/**
 * Calls update with the elapsed fraction of the duration on every tick of a Swing timer, and stops
 * after the tick that reaches 1.0.
 */
abstract class TimedAnimation
{
  public TimedAnimation(final AnimationOwner owner, final long duration)
  {
    this.duration = duration;
  }

  /******************************************************************************************/

  public void start()
  {
    final long startTime = System.currentTimeMillis();
    timer = new Timer(TICK_MILLIS, e -> {
      final double fraction =
        Math.min(1.0, (System.currentTimeMillis() - startTime) / (double) duration);
      update(fraction);
      if (fraction >= 1.0)
        stop();
    });
    timer.start();
  }

  /******************************************************************************************/

  public void stop()
  {
    if (timer != null)
      timer.stop();
  }

  /******************************************************************************************/

  public abstract void update(double fraction);

  /******************************************************************************************/

  private static final int TICK_MILLIS = 20;

  private final long duration;
  private Timer timer;

} // class TimedAnimation

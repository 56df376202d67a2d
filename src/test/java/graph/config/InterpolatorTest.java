/*
 * Checks that an Interpolator moves a positioned element along a straight line from (10, 20) to
 * (30, 60), notifies the listener once for each step and then stops. The element logs every
 * setPosition call in a copy-on-write list and publishes its position through a volatile field,
 * because the test thread polls both while steps are arriving. animate starts a run and waits for
 * the target.
 */
package graph.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import graph.base.Coordinate;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class InterpolatorTest {
  private final List<Coordinate> steps = new CopyOnWriteArrayList<>();
  private volatile Coordinate position = new Coordinate(10, 20);
  private final PositionedElement element = new PositionedElement() {
    public Coordinate getPosition() {
      return position;
    }

    public void setPosition(double x, double y) {
      position = new Coordinate(x, y);
      steps.add(position);
    }
  };

  private void animate(UpdateListener listener) throws InterruptedException {
    new Interpolator(new Coordinate(30, 60), element, new AnimationOwner() {}, 1000, listener).start();
    // Polls every 10 ms, at most 300 times, until the element stands at the target.
    for (int i = 0; i < 300 && (position.getX() != 30 || position.getY() != 60); i++) {
      Thread.sleep(10);
    }
    // Two equal counts taken 100 ms apart show that no step arrives after the end.
    Thread.sleep(100);
    int count = steps.size();
    Thread.sleep(100);
    assertEquals("no step after the end", count, steps.size());
    assertEquals(30, position.getX(), 0);
    assertEquals(60, position.getY(), 0);
  }

  @Test
  public void movesAlongTheLineToTheTargetReportingEachStepAndStops() throws InterruptedException {
    AtomicInteger reported = new AtomicInteger();
    animate(reported::incrementAndGet);
    assertTrue(steps.size() > 1);
    assertEquals(steps.size(), reported.get());
    for (Coordinate step : steps) {
      // Every step lies on the line whose slope is (60 - 20) / (30 - 10) = 2.
      assertEquals(2 * (step.getX() - 10), step.getY() - 20, 1e-9);
      assertTrue(step.getX() > 10 && step.getX() <= 30);
    }
  }

  @Test
  public void endsAndStopsWithoutAListener() throws InterruptedException {
    animate(null);
  }
}

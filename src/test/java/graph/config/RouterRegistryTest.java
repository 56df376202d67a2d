/*
 * Checks RouterRegistry profiles: a component can be looked up by its class, a profile must
 * include a PathCalculator and a BendHandler, applying a profile calls its activation handler and
 * then the router's refresh, and names that are unknown or were removed are rejected. Each test
 * starts from the map getDefaultHandlers returns, changes it where needed and registers it under a
 * name of its own, since the registry is a shared singleton. The router and the handlers write
 * into calls, so both the order and the number of calls can be asserted.
 */
package graph.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RouterRegistryTest {
  /**
   * Sixteen component interfaces, each of which should be stored and returned under its own class.
   */
  private static final Class[] COMPONENTS = {EdgeHitTest.class, BoundsProvider.class,
      ArrowRenderer.class, LabelHandler.class, SelectionRenderer.class, PathCalculator.class,
      BendRenderer.class, PortHandler.class, DragHandler.class, TooltipProvider.class,
      BendHandler.class, PathRenderer.class, IntersectionTest.class, ActivationHandler.class,
      CopyHandler.class, StyleProvider.class};

  private final RouterRegistry registry = RouterRegistry.getInstance();
  private final List<String> calls = new ArrayList<>();
  private final Router router = new Router() {
    protected void refresh() {
      calls.add("refresh");
    }
  };

  @Test
  public void everyComponentIsFoundByItsClass() {
    Map map = registry.getDefaultHandlers();
    for (Class type : COMPONENTS) {
      // A dynamic proxy gives every interface a distinct instance whose methods all return null,
      // so assertSame can tell the slots apart.
      map.put(type, Proxy.newProxyInstance(type.getClassLoader(), new Class[] {type}, (p, m, a) -> null));
    }
    registry.registerProfile("all", map);
    for (Class type : COMPONENTS) {
      assertSame(type.getSimpleName(), map.get(type), registry.getProfileComponent("all", type));
    }
    assertNull(registry.getProfileComponent("all", Object.class));
    assertNull(registry.getProfileComponent("unknown", PathCalculator.class));
  }

  @Test
  public void aProfileWithoutPathCalculatorOrBendHandlerIsRefused() {
    // Each of the two required components is removed on its own, and either removal must stop
    // registration.
    for (Class required : new Class[] {PathCalculator.class, BendHandler.class}) {
      Map map = registry.getDefaultHandlers();
      map.remove(required);
      try {
        registry.registerProfile("refused", map);
        fail();
      } catch (IllegalArgumentException expected) {
        // The message names the missing class, for example "Need BendHandler instance!".
        assertEquals("Need " + required.getSimpleName() + " instance!", expected.getMessage());
      }
      // A refused profile leaves no name behind.
      assertFalse(registry.getProfileNames().contains("refused"));
    }
  }

  @Test
  public void applyProfileActivatesThenRefreshesOnce() {
    Map map = registry.getDefaultHandlers();
    // The handler records whether it received this router or some other one.
    map.put(ActivationHandler.class, (ActivationHandler) r -> calls.add(r == router ? "activate" : "other"));
    registry.registerProfile("apply", map);
    registry.applyProfile(router, "apply");
    assertEquals(List.of("activate", "refresh"), calls);
    registry.applyProfile(router, "apply");
    // Applying the profile the router already has neither activates nor refreshes again.
    assertEquals(2, calls.size());
  }

  @Test
  public void applyProfileSucceedsUnderTheStrictFlag() {
    registry.registerProfile("strict", registry.getDefaultHandlers());
    // RuntimeFlags.strict is static, so the finally block resets it for the tests that run later.
    RuntimeFlags.strict = true;
    try {
      registry.applyProfile(router, "strict");
    } finally {
      RuntimeFlags.strict = false;
    }
    // With only the default handlers, refresh is the only call recorded.
    assertEquals(List.of("refresh"), calls);
  }

  @Test
  public void unknownAndRemovedNamesAreRejected() {
    registry.registerProfile("removed", registry.getDefaultHandlers());
    assertTrue(registry.getProfileNames().contains("removed"));
    registry.removeProfile("removed");
    assertFalse(registry.getProfileNames().contains("removed"));
    for (String name : new String[] {"removed", "unknown"}) {
      try {
        registry.applyProfile(router, name);
        fail();
      } catch (IllegalArgumentException expected) {
      }
    }
    // The rejected names left the router untouched.
    assertTrue(calls.isEmpty());
    try {
      // The profile-name view is read-only.
      registry.getProfileNames().add("x");
      fail();
    } catch (UnsupportedOperationException expected) {
    }
  }
}

/*
 * Checks RealizerRegistry: lookup by name and class, replacing and removing names, a read-only
 * view of the names, and the calls setConfig and configure make on a node. The registry is a
 * shared singleton that keeps its registrations from one test to the next, so each test works
 * under its own name. The updater and the node both write to calls, which lets a test assert the
 * order in which they ran.
 */
package graph.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RealizerRegistryTest {
  private final RealizerRegistry registry = RealizerRegistry.getInstance();
  private final List<String> calls = new ArrayList<>();
  private final ShapeRealizer shape = new ShapeRealizer() {};
  /**
   * Logs into the same list as the node's two refresh hooks, so one list shows the order updater,
   * realizer, layout.
   */
  private final ModelUpdater updater = node -> calls.add("update");
  private final ConfigurableNode node = new ConfigurableNode() {
    protected void refreshRealizer() {
      calls.add("realizer");
    }

    protected void refreshLayout() {
      calls.add("layout");
    }
  };

  private Map items() {
    Map map = registry.createEmptyMap();
    map.put(ModelUpdater.class, updater);
    map.put(ShapeRealizer.class, shape);
    return map;
  }

  @Test
  public void registeredItemsAreFoundByNameAndClass() {
    registry.register("lookup", items());
    assertSame(shape, registry.lookup("lookup", ShapeRealizer.class));
    assertSame(updater, registry.lookup("lookup", ModelUpdater.class));
    // A class that was never put into the map gives null, and so does any name that was never
    // registered.
    assertNull(registry.lookup("lookup", LabelRealizer.class));
    assertNull(registry.lookup("lookup", String.class));
    assertNull(registry.lookup("unknown", ShapeRealizer.class));
  }

  @Test
  public void namesAreALiveReadOnlyViewAndRegisteringAgainReplaces() {
    assertFalse(registry.getNames().contains("names"));
    registry.register("names", items());
    assertTrue(registry.getNames().contains("names"));
    ShapeRealizer other = new ShapeRealizer() {};
    Map map = registry.createEmptyMap();
    map.put(ShapeRealizer.class, other);
    registry.register("names", map);
    assertSame(other, registry.lookup("names", ShapeRealizer.class));
    // Registering a name again replaces its whole map, so the updater from the first map is gone.
    assertNull(registry.lookup("names", ModelUpdater.class));
    try {
      // getNames reflects later changes but refuses to be modified.
      registry.getNames().remove("names");
      fail();
    } catch (UnsupportedOperationException expected) {
    }
    registry.unregister("names");
    assertFalse(registry.getNames().contains("names"));
  }

  @Test
  public void setConfigRunsTheUpdaterThenBothRefreshesOnce() {
    registry.register("apply", items());
    registry.setConfig(node, "apply");
    assertEquals(List.of("update", "realizer", "layout"), calls);
    registry.setConfig(node, "apply");
    // Applying the same name a second time adds no calls.
    assertEquals(3, calls.size());
  }

  @Test
  public void setConfigWithAnUnknownNameThrowsAndLeavesTheNode() {
    // An empty map is enough to register a name that can be applied.
    registry.register("kept", registry.createEmptyMap());
    registry.setConfig(node, "kept");
    NodeConfig config = node.config;
    calls.clear();
    try {
      // The unknown name throws before anything runs, so the node keeps its previous config and
      // logs no call.
      registry.setConfig(node, "unknown");
      fail();
    } catch (IllegalArgumentException expected) {
    }
    assertSame(config, node.config);
    assertTrue(calls.isEmpty());
  }

  @Test
  public void configureAppliesAConfigThatIsNotRegistered() {
    // The config is applied directly and never appears among the registered names.
    RealizerRegistry.configure(node, "private", items());
    assertEquals(List.of("update", "realizer", "layout"), calls);
    assertSame(shape, node.config.shape);
    assertFalse(registry.getNames().contains("private"));
  }
}

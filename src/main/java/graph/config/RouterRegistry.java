/*
 * Single shared registry of named router profiles, each a bundle of edge-handling components keyed
 * by their interface class. registerProfile builds a profile from a map of class to instance and
 * requires a path calculator and a bend handler. getProfileComponent reads one slot back by class.
 * applyProfile installs a profile on a router, runs its activation handler if it has one, and
 * refreshes the router. All profiles live in one HashMap, and the name set handed out is a
 * read-only live view of that map's keys.
 */
package graph.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RouterRegistry {
  /*
   * Maps profile names to their profiles
   */
  Map profiles;
  /**
   * This is an unmodifiable view over the key set of profiles, made once in the constructor. It
   * reflects later registrations and removals without being rebuilt.
   */
  Set profileNames;

  /**
   * Built-in profile that holds only a bend handler and a path calculator. It is never put into
   * profiles, so name lookups, including one for "DEFAULT", do not find it.
   */
  private final RouterProfile defaultProfile = new RouterProfile("DEFAULT");

  /******************************************************************************************/

  private static final RouterRegistry INSTANCE = new RouterRegistry();

  /** Returns the one shared registry. */
  public static RouterRegistry getInstance() {
    return INSTANCE;
  }

  /**
   * Only the default profile's two required slots are filled; all its other components stay null.
   */
  private RouterRegistry() {
    defaultProfile.bendHandler = new DefaultBendHandler();
    defaultProfile.pathCalculator = new DefaultPathCalculator();
    profiles = new HashMap();
    profileNames = Collections.unmodifiableSet(profiles.keySet());
  }

  /******************************************************************************************/
  /** Creates a map holding the default bend handler and path calculator. */

  public Map getDefaultHandlers() {
    // Each call returns a new mutable map with new instances. A caller can add entries to it and
    // pass it to registerProfile without affecting any other caller.
    final Map handlers = new HashMap();
    handlers.put(BendHandler.class, new DefaultBendHandler());
    handlers.put(PathCalculator.class, new DefaultPathCalculator());
    return handlers;
  }

  /******************************************************************************************/

  public void registerProfile(final String name, final Map profileContents) {
    // A key that is absent leaves its slot null. Each value is cast to the interface its key
    // names, so a value of the wrong type fails with ClassCastException.
    final RouterProfile profile = new RouterProfile(name);
    profile.hitTest = (EdgeHitTest) profileContents.get(EdgeHitTest.class);
    profile.boundsProvider = (BoundsProvider) profileContents.get(BoundsProvider.class);
    profile.arrowRenderer = (ArrowRenderer) profileContents.get(ArrowRenderer.class);
    profile.labelHandler = (LabelHandler) profileContents.get(LabelHandler.class);
    profile.selectionRenderer = (SelectionRenderer) profileContents.get(SelectionRenderer.class);
    profile.pathCalculator = (PathCalculator) profileContents.get(PathCalculator.class);
    profile.bendRenderer = (BendRenderer) profileContents.get(BendRenderer.class);
    profile.portHandler = (PortHandler) profileContents.get(PortHandler.class);
    profile.dragHandler = (DragHandler) profileContents.get(DragHandler.class);
    profile.tooltipProvider = (TooltipProvider) profileContents.get(TooltipProvider.class);
    profile.bendHandler = (BendHandler) profileContents.get(BendHandler.class);
    profile.pathRenderer = (PathRenderer) profileContents.get(PathRenderer.class);
    profile.intersectionTest = (IntersectionTest) profileContents.get(IntersectionTest.class);
    profile.activationHandler = (ActivationHandler) profileContents.get(ActivationHandler.class);
    profile.copyHandler = (CopyHandler) profileContents.get(CopyHandler.class);
    profile.styleProvider = (StyleProvider) profileContents.get(StyleProvider.class);

    // Validation runs after every lookup but before insertion, so a rejected map leaves the
    // registry unchanged. An accepted map under a name already present replaces the earlier
    // profile.
    if (profile.pathCalculator == null) {
      throw new IllegalArgumentException("Need PathCalculator instance!");
    }
    if (profile.bendHandler == null) {
      throw new IllegalArgumentException("Need BendHandler instance!");
    }
    profiles.put(name, profile);
  }

  /******************************************************************************************/

  /**
   * Will return {@code null} if type is not one of
   * <ul>
   * <li>EdgeHitTest.class
   * <li>BoundsProvider.class
   * <li>ArrowRenderer.class
   * <li>LabelHandler.class
   * <li>SelectionRenderer.class
   * <li>PathCalculator.class
   * <li>BendRenderer.class
   * <li>PortHandler.class
   * <li>DragHandler.class
   * <li>TooltipProvider.class
   * <li>BendHandler.class
   * <li>PathRenderer.class
   * <li>IntersectionTest.class
   * <li>ActivationHandler.class
   * <li>CopyHandler.class
   * <li>StyleProvider.class
   * </ul>
   */
  public Object getProfileComponent(final String name, final Class type) {
    // An unknown name returns null, just like an unlisted type. Types are compared by identity, so
    // a subinterface's class object matches no branch.
    final RouterProfile profile = (RouterProfile) profiles.get(name);
    if (profile == null) {
      return null;
    }

    if (type == EdgeHitTest.class) {
      return profile.hitTest;
    }
    if (type == BoundsProvider.class) {
      return profile.boundsProvider;
    }
    if (type == ArrowRenderer.class) {
      return profile.arrowRenderer;
    }
    if (type == LabelHandler.class) {
      return profile.labelHandler;
    }
    if (type == SelectionRenderer.class) {
      return profile.selectionRenderer;
    }
    if (type == PathCalculator.class) {
      return profile.pathCalculator;
    }
    if (type == BendRenderer.class) {
      return profile.bendRenderer;
    }
    if (type == PortHandler.class) {
      return profile.portHandler;
    }
    if (type == DragHandler.class) {
      return profile.dragHandler;
    }
    if (type == TooltipProvider.class) {
      return profile.tooltipProvider;
    }
    if (type == BendHandler.class) {
      return profile.bendHandler;
    }
    if (type == PathRenderer.class) {
      return profile.pathRenderer;
    }
    if (type == IntersectionTest.class) {
      return profile.intersectionTest;
    }
    if (type == ActivationHandler.class) {
      return profile.activationHandler;
    }
    if (type == CopyHandler.class) {
      return profile.copyHandler;
    }
    if (type == StyleProvider.class) {
      return profile.styleProvider;
    }
    return null;
  }

  /******************************************************************************************/

  RouterProfile getDefaultProfile() {
    return defaultProfile;
  }

  /******************************************************************************************/

  public void applyProfile(final Router router, final String profileName) {
    // Unlike getProfileComponent, an unknown name here throws IllegalArgumentException instead of
    // returning null.
    final RouterProfile profile = (RouterProfile) profiles.get(profileName);
    if (profile == null) {
      throw new IllegalArgumentException();
    }

    // Applying the very profile object the router already holds does nothing: there is no
    // activation and no refresh.
    if (Router.getProfile(router) == profile) {
      return;
    }

    Router.setProfile(router, profile);
    // The activation handler runs before router.refresh(), so whatever it changes on the router is
    // in place when the refresh happens.
    if (Router.getProfile(router).activationHandler != null) {
      Router.getProfile(router).activationHandler.activate(router);
    }
    router.refresh();
  }

  /******************************************************************************************/

  public Set getProfileNames() {
    // Callers cannot add or remove names through this set; changes go through registerProfile and
    // removeProfile.
    return profileNames;
  }

  /******************************************************************************************/

  public void removeProfile(final String name) {
    // Removing an unknown name does nothing. Only the map entry is dropped; routers the profile
    // was applied to are not touched here.
    profiles.remove(name);
  }
}

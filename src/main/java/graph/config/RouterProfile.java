/*
 * Holds one router component per interface type, each null until set, under a name fixed at
 * construction. A Router refers to one of these through the static getProfile and setProfile
 * accessors, which read and write its private profile field.
 */
package graph.config;

/** A named set of router components, filled by {@link RouterRegistry}. */
final class RouterProfile {
  final String name;

  EdgeHitTest hitTest;
  BoundsProvider boundsProvider;
  ArrowRenderer arrowRenderer;
  LabelHandler labelHandler;
  SelectionRenderer selectionRenderer;
  PathCalculator pathCalculator;
  BendRenderer bendRenderer;
  PortHandler portHandler;
  DragHandler dragHandler;
  TooltipProvider tooltipProvider;
  BendHandler bendHandler;
  PathRenderer pathRenderer;
  IntersectionTest intersectionTest;
  ActivationHandler activationHandler;
  CopyHandler copyHandler;
  StyleProvider styleProvider;

  RouterProfile(final String name) {
    this.name = name;
  }
}

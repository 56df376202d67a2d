package graph.config;

/** Runs when a profile is applied to a router. */
public interface ActivationHandler {
  void activate(Router router);
}

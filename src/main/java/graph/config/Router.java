package graph.config;

/** An edge router of the caller's that takes a profile from {@link RouterRegistry}. */
public abstract class Router {
  private RouterProfile profile;

  static RouterProfile getProfile(final Router router) {
    return router.profile;
  }

  static void setProfile(final Router router, final RouterProfile profile) {
    router.profile = profile;
  }

  protected abstract void refresh();
}

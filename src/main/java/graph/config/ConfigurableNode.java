package graph.config;

/**
 *  A node of the caller's that takes a configuration from {@link RealizerRegistry}.
 */
public abstract class ConfigurableNode
{
    NodeConfig config;

    protected abstract void refreshRealizer();

    protected abstract void refreshLayout();
}

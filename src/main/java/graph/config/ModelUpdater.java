package graph.config;

/**
 *  Updates the model of a node when a configuration is applied to it.
 */
public interface ModelUpdater
{
    void update( ConfigurableNode node );
}

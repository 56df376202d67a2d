package graph.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import graph.config.layout.LayoutSettings;

/**
 *  Registry of named {@link graph.config.NodeConfig}s. Provides storage and
 *  lookup capabilities for NodeConfigs.<p>
 *
 *  Clients obtain a map via {@link #createEmptyMap()}, put configuration items
 *  into it keyed by their class, and finally register it together with a
 *  symbolic name using the {@link #register(java.lang.String,java.util.Map)} method.
 */
public final class RealizerRegistry
{
    /**
     * Never stored in configs, so lookup and getConfig do not find it under its name.
     */
    private final NodeConfig defaultConfig;

    Map configs;

    Set names;

    private static final RealizerRegistry INSTANCE = new RealizerRegistry();

    /**
     *  Returns the one shared registry.
     */
    public static RealizerRegistry getInstance()
    {
        return INSTANCE;
    }

    private RealizerRegistry()
    {
        this.defaultConfig = new NodeConfig( "DEFAULT" );
        this.configs = new HashMap();
        // A live read-only view of the registered names, so register and unregister show up in it
        // at once, while callers cannot change the registry through it.
        this.names = Collections.unmodifiableSet( configs.keySet() );
    }

    /**
     *  Returns an empty map that can be used in {@link #register(java.lang.String,java.util.Map)}.
     */
    public Map createEmptyMap()
    {
        return new HashMap();
    }

    /**
     *  Registers the configuration items of the given map under a symbolic name.
     *  The map is keyed by the class of each configuration item.
     */
    public void register( String symbolicName, Map realizers )
    {
        // The items are read out of the map now, so later changes to the map do not affect this
        // config.
        NodeConfig nc = createConfig( symbolicName, realizers );
        // Replaces any config already under this name. Nodes that hold the old instance keep it
        // until setConfig is called again.
        configs.put( symbolicName, nc );
    }

    /**
     *  Return a configuration item with the given class and the given name,
     *  or <code>null</code> if there is none.
     */
    public Object lookup( String symbolicName, Class configurationItemClass )
    {
        NodeConfig nc = (NodeConfig)configs.get( symbolicName );
        if( nc != null )
        {
            // Classes are compared by identity, so a subclass of an item class finds nothing. An
            // unknown class gives null, just as a missing item or name does.
            if( configurationItemClass == ShapeRealizer.class )
            {
                return nc.shape;
            }
            if( configurationItemClass == LabelRealizer.class )
            {
                return nc.label;
            }
            if( configurationItemClass == PortRealizer.class )
            {
                return nc.port;
            }
            if( configurationItemClass == ArrowHeadRealizer.class )
            {
                return nc.arrowHead;
            }
            if( configurationItemClass == FillRealizer.class )
            {
                return nc.fill;
            }
            if( configurationItemClass == EdgeRealizer.class )
            {
                return nc.edge;
            }
            if( configurationItemClass == BendRealizer.class )
            {
                return nc.bend;
            }
            if( configurationItemClass == SelectionRealizer.class )
            {
                return nc.selection;
            }
            if( configurationItemClass == NodeDecorator.class )
            {
                return nc.decorator;
            }
            if( configurationItemClass == StyleRealizer.class )
            {
                return nc.style;
            }
            if( configurationItemClass == GroupRealizer.class )
            {
                return nc.group;
            }
            if( configurationItemClass == LayoutSettings.class )
            {
                return nc.layout;
            }
            if( configurationItemClass == ViewRealizer.class )
            {
                return nc.view;
            }
            if( configurationItemClass == ModelUpdater.class )
            {
                return nc.updater;
            }
            if( configurationItemClass == TooltipRealizer.class )
            {
                return nc.tooltip;
            }
            if( configurationItemClass == HighlightRealizer.class )
            {
                return nc.highlight;
            }
            if( configurationItemClass == RouteRealizer.class )
            {
                return nc.route;
            }
        }
        return null;
    }

    /**
     *  Return the default
     *  {@link graph.config.NodeConfig} instance.
     */
    NodeConfig getDefaultConfig()
    {
        return defaultConfig;
    }

    /**
     *  Return the {@link graph.config.NodeConfig} instance
     *  under the given name.
     */
    NodeConfig getConfig( String configName )
    {
        NodeConfig nc = (NodeConfig)configs.get( configName );
        if( nc == null )
        {
            throw new IllegalArgumentException( "Given configuration for GenericNodeRealizer does not exist: \"" +
                configName + "\"" );
        }
        return nc;
    }

    /**
     *  Applies the configuration registered under the given name to the given node,
     *  unless the node already uses it.
     */
    public void setConfig( ConfigurableNode node, String configId )
    {
        // Throws IllegalArgumentException for an unknown name before the node is touched.
        NodeConfig config = getConfig( configId );
        // Identity check: setting the instance a node already holds skips the updater and both
        // refreshes. Nodes given a private config by configure never match, so this always
        // reapplies for them.
        if( node.config != config )
        {
            node.config = config;
            applyConfig( node );
        }
    }

    /**
     *  Return a set of all names in this registry. If the registry is empty,
     *  the set is empty.
     */
    public Set getNames()
    {
        return names;
    }

    /**
     *  Unregisters the configuration with the given name.
     */
    public void unregister( String configName )
    {
        // Nodes already using this config keep it. An unknown name is ignored.
        configs.remove( configName );
    }

    /**
     *  Runs the configuration's model updater, if any, on the node and refreshes it.
     */
    static void applyConfig( ConfigurableNode node )
    {
        // The updater runs first, then the realizer refresh and then the layout refresh, so both
        // refreshes see the updated model.
        ModelUpdater mu = node.config.updater;
        if( mu != null )
        {
            mu.update( node );
        }
        node.refreshRealizer();
        node.refreshLayout();
    }

    /**
     *  Gives the node a new configuration built from the given map and applies it.
     */
    static void configure( ConfigurableNode node, String symbolicConfigName, Map customConfig )
    {
        // This config is not registered and is not listed by getNames.
        node.config = createConfig( symbolicConfigName, customConfig );
        applyConfig( node );
    }

    /**
     *  Builds a configuration from the items in the given map, keyed by their class.
     */
    private static NodeConfig createConfig( String symbolicName, Map realizers )
    {
        // A class missing from the map leaves its field null, so an empty map gives a config with
        // no items. A value of the wrong type throws ClassCastException.
        NodeConfig nc = new NodeConfig( symbolicName );
        nc.shape = (ShapeRealizer)realizers.get( ShapeRealizer.class );
        nc.label = (LabelRealizer)realizers.get( LabelRealizer.class );
        nc.port = (PortRealizer)realizers.get( PortRealizer.class );
        nc.arrowHead = (ArrowHeadRealizer)realizers.get( ArrowHeadRealizer.class );
        nc.fill = (FillRealizer)realizers.get( FillRealizer.class );
        nc.edge = (EdgeRealizer)realizers.get( EdgeRealizer.class );
        nc.bend = (BendRealizer)realizers.get( BendRealizer.class );
        nc.selection = (SelectionRealizer)realizers.get( SelectionRealizer.class );
        nc.decorator = (NodeDecorator)realizers.get( NodeDecorator.class );
        nc.style = (StyleRealizer)realizers.get( StyleRealizer.class );
        nc.group = (GroupRealizer)realizers.get( GroupRealizer.class );
        nc.layout = (LayoutSettings)realizers.get( LayoutSettings.class );
        nc.view = (ViewRealizer)realizers.get( ViewRealizer.class );
        nc.updater = (ModelUpdater)realizers.get( ModelUpdater.class );
        nc.tooltip = (TooltipRealizer)realizers.get( TooltipRealizer.class );
        nc.highlight = (HighlightRealizer)realizers.get( HighlightRealizer.class );
        nc.route = (RouteRealizer)realizers.get( RouteRealizer.class );
        return nc;
    }
}

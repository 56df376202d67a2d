package graph.config;

import graph.config.layout.LayoutSettings;

/**
 *  A named set of configuration items, one field per item class, filled by
 *  {@link RealizerRegistry}.
 */
final class NodeConfig
{
    final String name;

    ShapeRealizer shape;
    LabelRealizer label;
    PortRealizer port;
    ArrowHeadRealizer arrowHead;
    FillRealizer fill;
    EdgeRealizer edge;
    BendRealizer bend;
    SelectionRealizer selection;
    NodeDecorator decorator;
    StyleRealizer style;
    GroupRealizer group;
    LayoutSettings layout;
    ViewRealizer view;
    ModelUpdater updater;
    TooltipRealizer tooltip;
    HighlightRealizer highlight;
    RouteRealizer route;

    NodeConfig( String name )
    {
        this.name = name;
    }
}

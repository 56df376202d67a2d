/*
 * Drives the RealizerRegistry and RouterRegistry singletons and an Interpolator from one main
 * method, printing each call and its result. Node configurations are raw maps keyed by interface
 * class. The anonymous node and router print from their hooks, so the output shows which hooks
 * each call reaches. Calls that may fail sit in try blocks, so their IllegalArgumentException is
 * printed and main goes on. The animation writes into a shared array, and main blocks on a latch
 * until the step callback sees the target.
 */
package graph.config;

import graph.base.Coordinate;

import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CountDownLatch;

/**
 *  What a caller does: registers node configurations and a router profile, applies them to a node
 *  and a router of its own, and animates a point. Run after the build with
 *  {@code java -cp target/classes graph.config.ConfigExample}.
 */
public final class ConfigExample
{
    private ConfigExample()
    {
    }

    /**
     * Declares InterruptedException because done.await() blocks the main thread until the
     * animation's final step.
     */
    public static void main( String[] args ) throws InterruptedException
    {
        RealizerRegistry realizers = RealizerRegistry.getInstance();
        Map plain = realizers.createEmptyMap();
        // Overrides toString so the lookup lines print "round shape" instead of Object's default
        // class-and-hash text.
        plain.put( ShapeRealizer.class, new ShapeRealizer()
        {
            public String toString()
            {
                return "round shape";
            }
        } );
        // The cast gives the lambda a target type; put on a raw Map takes Object, which a lambda
        // cannot target.
        plain.put( ModelUpdater.class, (ModelUpdater)node -> System.out.println( "  updater: model updated" ) );
        realizers.register( "plain", plain );
        realizers.register( "bare", realizers.createEmptyMap() );
        // Copying the names into a TreeSet prints them sorted, whatever order getNames returns.
        System.out.println( "node configurations: " + new TreeSet( realizers.getNames() ) );
        System.out.println( "lookup(plain, ShapeRealizer) = " + realizers.lookup( "plain", ShapeRealizer.class ) );
        System.out.println( "lookup(bare, ShapeRealizer) = " + realizers.lookup( "bare", ShapeRealizer.class ) );
        // The name none is never registered, so this line shows the lookup of an unknown
        // configuration.
        System.out.println( "lookup(none, ShapeRealizer) = " + realizers.lookup( "none", ShapeRealizer.class ) );

        // Both refresh hooks print, so each setConfig call below shows which hooks it reaches and
        // in what order.
        ConfigurableNode node = new ConfigurableNode()
        {
            protected void refreshRealizer()
            {
                System.out.println( "  node: refreshRealizer" );
            }

            protected void refreshLayout()
            {
                System.out.println( "  node: refreshLayout" );
            }
        };
        System.out.println( "setConfig(node, plain):" );
        realizers.setConfig( node, "plain" );
        System.out.println( "setConfig(node, plain) again: nothing runs" );
        realizers.setConfig( node, "plain" );
        System.out.println( "setConfig(node, bare):" );
        realizers.setConfig( node, "bare" );
        // The unregistered name is tried inside try, so an IllegalArgumentException is printed
        // instead of ending main.
        try
        {
            realizers.setConfig( node, "none" );
        }
        catch( IllegalArgumentException e )
        {
            System.out.println( "setConfig(node, none): " + e.getMessage() );
        }

        RouterRegistry routers = RouterRegistry.getInstance();
        Map profile = routers.getDefaultHandlers();
        // This cast is needed for the same reason as the ModelUpdater cast above.
        profile.put( ActivationHandler.class, (ActivationHandler)r -> System.out.println( "  activation handler: router activated" ) );
        routers.registerProfile( "straight", profile );
        System.out.println( "router profiles: " + routers.getProfileNames() );
        System.out.println( "getProfileComponent(straight, PathCalculator) = "
            + routers.getProfileComponent( "straight", PathCalculator.class ).getClass().getSimpleName() );
        System.out.println( "getProfileComponent(straight, EdgeHitTest) = "
            + routers.getProfileComponent( "straight", EdgeHitTest.class ) );
        // The refresh hook prints, so the output shows whether applyProfile reaches it.
        Router router = new Router()
        {
            protected void refresh()
            {
                System.out.println( "  router: refresh" );
            }
        };
        System.out.println( "applyProfile(router, straight):" );
        routers.applyProfile( router, "straight" );
        try
        {
            routers.applyProfile( router, "none" );
        }
        catch( IllegalArgumentException e )
        {
            System.out.println( "applyProfile(router, none): " + e );
        }
        // The same map loses its BendHandler entry and is offered under a new name, so any
        // IllegalArgumentException from registerProfile is caught and printed.
        profile.remove( BendHandler.class );
        try
        {
            routers.registerProfile( "broken", profile );
        }
        catch( IllegalArgumentException e )
        {
            System.out.println( "registerProfile(broken) without a BendHandler: " + e.getMessage() );
        }

        System.out.println( "animating a point from (10, 20) to (30, 60):" );
        // The array lets both the anonymous element and the lambda write the point, since captured
        // locals must stay effectively final.
        double[] point = { 10, 20 };
        CountDownLatch done = new CountDownLatch( 1 );
        PositionedElement element = new PositionedElement()
        {
            public Coordinate getPosition()
            {
                return new Coordinate( point[0], point[1] );
            }

            public void setPosition( double x, double y )
            {
                point[0] = x;
                point[1] = y;
            }
        };
        new Interpolator( new Coordinate( 30, 60 ), element, new AnimationOwner()
        {
        }, 200, () ->
        {
            System.out.printf( "  step: (%.2f, %.2f)%n", point[0], point[1] );
            // This is an exact comparison: the latch opens only once a step leaves the point at
            // exactly (30, 60).
            if( point[0] == 30 && point[1] == 60 )
            {
                done.countDown();
            }
        } ).start();
        done.await();
        System.out.println( "animation ended on the target" );
    }
}

/*
 * Implements BendHandler, adding no members because that interface declares none.
 */
package graph.config;

public class DefaultBendHandler implements BendHandler {
}

/*
 * Declares no methods; RouterProfile holds one in bendHandler, and DefaultBendHandler implements
 * it.
 */
package graph.config;

public interface BendHandler {
}

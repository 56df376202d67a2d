/*
 * Declares no methods; RouterProfile keeps one of these in its intersectionTest field.
 */
package graph.config;

public interface IntersectionTest {
}

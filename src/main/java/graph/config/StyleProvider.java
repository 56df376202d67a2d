/*
 * Declares no methods; RouterProfile keeps one of these in its styleProvider field.
 */
package graph.config;

public interface StyleProvider {
}

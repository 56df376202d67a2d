/*
 * Declares no methods; RouterProfile keeps one of these in its labelHandler field.
 */
package graph.config;

public interface LabelHandler {
}

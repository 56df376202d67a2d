/*
 * Declares no methods; RouterProfile keeps one of these in its copyHandler field.
 */
package graph.config;

public interface CopyHandler {
}

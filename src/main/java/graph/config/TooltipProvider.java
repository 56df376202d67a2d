/*
 * Declares no methods; RouterProfile keeps one of these in its tooltipProvider field.
 */
package graph.config;

public interface TooltipProvider {
}

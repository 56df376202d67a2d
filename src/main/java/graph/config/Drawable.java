package graph.config;

public interface Drawable
{
} // interface Drawable

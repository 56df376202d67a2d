package graph.config;

public interface ShapeElement
{
} // interface ShapeElement

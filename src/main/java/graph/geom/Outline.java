package graph.geom;

public interface Outline
{
} // interface Outline

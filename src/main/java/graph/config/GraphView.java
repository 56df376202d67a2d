package graph.config;

public interface GraphView
{
} // interface GraphView

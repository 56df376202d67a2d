package graph.config;

public interface PathContext
{
} // interface PathContext

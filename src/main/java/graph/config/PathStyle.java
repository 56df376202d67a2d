package graph.config;

public interface PathStyle
{
} // interface PathStyle

package graph.config;

public interface AnimationOwner
{
} // interface AnimationOwner

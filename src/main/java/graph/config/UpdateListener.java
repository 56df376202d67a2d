package graph.config;

public interface UpdateListener
{
  void updated();

} // interface UpdateListener

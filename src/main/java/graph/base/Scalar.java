/*
 * Declares one double value that callers set with setValue and read back with getValue.
 */
package graph.base;

public interface Scalar
{
 public void   setValue(double val);

 public double getValue();

} // interface Scalar

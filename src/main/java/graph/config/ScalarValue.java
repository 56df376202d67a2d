/*
 * Constant scalar: the number is fixed at construction and setValue ignores any new value, so
 * shared instances such as ZERO and ONE cannot be changed by anyone holding them.
 */
package graph.config;

import graph.base.Scalar;

final class ScalarValue implements Scalar
{
 /*****************************************************************************************/

 public static final ScalarValue ZERO = new ScalarValue(0.0);
 public static final ScalarValue ONE  = new ScalarValue(1.0);

 /*****************************************************************************************/

 public ScalarValue(final double val)
 {
  // Any double is stored as given, including NaN and infinities.
  value = val;
 }

 /*****************************************************************************************/

 // Immutable: new values are ignored
 public void   setValue(final double val)
 {
 }

 /*****************************************************************************************/

 public double getValue() { return value; }

 /*****************************************************************************************/

 private final double value;

} // class ScalarValue

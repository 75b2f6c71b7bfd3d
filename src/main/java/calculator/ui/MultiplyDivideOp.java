/*
 * Function1 that scales a Double by a fixed factor, multiplying when variant is 0 and dividing for
 * any other variant.
 */
package calculator.ui;

import kotlin.jvm.functions.Function1;

public final class MultiplyDivideOp implements Function1 {
   // 0 multiplies by the factor, anything else divides by it.
   public final int variant;
   public final double factor;

   public MultiplyDivideOp(double factor, int variant) {
      this.variant = variant;
      this.factor = factor;
   }

   @Override
   public final Object invoke(Object arg) {
      Double value = (Double) arg;

      // Example with factor 1000 and value 2.5: the result is 2500.0 for variant 0 and 0.0025
      // otherwise. Dividing by a factor of 0 yields Infinity or NaN instead of throwing, since
      // this is double arithmetic.
      return variant == 0 ? value * this.factor : value / this.factor;
   }
}

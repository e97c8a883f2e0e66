/*
 * Stateless Rejecter singleton; accept always throws, built from its first argument.
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ClassCheckSixB implements Rejecter {
   public static final ClassCheckSixB INSTANCE = new ClassCheckSixB();

   static {
      // One flat map to CheckoutLogTag(1), without any withLevel wrapping.
      ConfigHelpers.copyUnmodifiable(
         ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1))
      );
   }

   @Override
   public final void accept(Object from, Object something) {
      throw HashCombiner.toException(from);
   }
}

/*
 * Rejecter singleton holding no state; each accept call throws, and the second argument is never
 * read.
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ClassCheckThree implements Rejecter {
   public static final ClassCheckThree INSTANCE = new ClassCheckThree();

   static {
      // Three maps deep with CheckoutLogTag(1) at the centre; withLevel lifts the inner ones to 2
      // and then 3.
      ConfigHelpers.copyUnmodifiable(
         ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withLevel(
               ConfigHelpers.singletonMap(
                  CustomEventErrorType.class,
                  ConfigHelpers.withLevel(ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)
               ),
               3
            )
         )
      );
   }

   @Override
   public final void accept(Object from, Object something) {
      throw HashCombiner.toException(from);
   }
}

/*
 * Stateless Rejecter singleton; accept always throws an exception derived from its first argument
 * and leaves the second unread.
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ClassCheckFiveB implements Rejecter {
   /**
    * Declared before the static block, so class initialization creates INSTANCE first and then
    * runs the map construction.
    */
   public static final ClassCheckFiveB INSTANCE = new ClassCheckFiveB();

   static {
      // Four maps deep: CheckoutLogTag(1) is innermost, and the inner maps pass through withLevel
      // at 2, 3, then 4.
      ConfigHelpers.copyUnmodifiable(
         ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withLevel(
               ConfigHelpers.singletonMap(
                  CustomEventErrorType.class,
                  ConfigHelpers.withLevel(
                     ConfigHelpers.singletonMap(
                        CustomEventErrorType.class,
                        ConfigHelpers.withLevel(ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)
                     ),
                     3
                  )
               ),
               4
            )
         )
      );
   }

   @Override
   public final void accept(Object from, Object something) {
      throw HashCombiner.toException(from);
   }
}

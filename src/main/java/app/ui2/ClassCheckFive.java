/*
 * Stateless Rejecter singleton; every accept call ends in a throw built from the first argument.
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ClassCheckFive implements Rejecter {
   public static final ClassCheckFive INSTANCE = new ClassCheckFive();

   static {
      // One inner map holding CheckoutLogTag(1), lifted by withLevel to 2, wrapped in an outer
      // map.
      ConfigHelpers.copyUnmodifiable(
         ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withLevel(ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1)), 2)
         )
      );
   }

   @Override
   public final void accept(Object from, Object something) {
      throw HashCombiner.toException(from);
   }
}

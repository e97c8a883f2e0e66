/*
 * Stateless Rejecter singleton. accept throws on every call, turning its first argument into the
 * exception through HashCombiner and ignoring the second; the class carries no fields beyond
 * INSTANCE.
 */
package app.ui2;

import app.callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ClassCheckFourB implements Rejecter {
   /**
    * Static initializers run in textual order, so this instance exists before the map nesting
    * below is evaluated.
    */
   public static final ClassCheckFourB INSTANCE = new ClassCheckFourB();

   static {
      // Six nested one-entry maps, all keyed by CustomEventErrorType.class: CheckoutLogTag(1) sits
      // in the innermost, and withLevel wraps successive inner maps at levels 2 through 6, working
      // outward.
      ConfigHelpers.copyUnmodifiable(
         ConfigHelpers.singletonMap(
            CustomEventErrorType.class,
            ConfigHelpers.withLevel(
               ConfigHelpers.singletonMap(
                  CustomEventErrorType.class,
                  ConfigHelpers.withLevel(
                     ConfigHelpers.singletonMap(
                        CustomEventErrorType.class,
                        ConfigHelpers.withLevel(
                           ConfigHelpers.singletonMap(
                              CustomEventErrorType.class,
                              ConfigHelpers.withLevel(
                                 ConfigHelpers.singletonMap(
                                    CustomEventErrorType.class,
                                    ConfigHelpers.withLevel(
                                       ConfigHelpers.singletonMap(CustomEventErrorType.class, new CheckoutLogTag(1)), 2
                                    )
                                 ),
                                 3
                              )
                           ),
                           4
                        )
                     ),
                     5
                  )
               ),
               6
            )
         )
      );
   }

   @Override
   public final void accept(Object from, Object something) {
      throw HashCombiner.toException(from);
   }
}

/*
 * Shared Callable that returns null; MobileVisionBase runs it after model load only to trigger
 * loading.
 */
package app.vision;

import logging.PhoneNumberAction;

import java.util.concurrent.Callable;

public final class NoOpCallable implements Callable {

   public static final NoOpCallable INSTANCE = new NoOpCallable();

   @Override
   public final Object call() {
      PhoneNumberAction logger = MobileVisionBase.LOGGER;
      return null;
   }
}

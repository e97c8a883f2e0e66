/*
 * invoke hands the stored exception to one of three Braze calls and returns that call's result.
 * Ids 0 and 1 each pick a specific call, and every other id, negative ones included, falls to the
 * default branch.
 */
package app.eldania;

import com.braze.communication.dust.d_2;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/** Runs one of several Braze calls on a captured exception, chosen by id. */
public final class ExceptionCallThunk implements Function0 {

   public final Exception exception;
   public final int id;


   public ExceptionCallThunk(Exception exception, int id) {
      super();
      this.id = id;
      this.exception = exception;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      case 0:
         return BrazeImageUtils.m(this.exception);
      case 1:
         return d_2.a(this.exception);
      default:
         return com.braze.managers.b_2.a(this.exception);
      }
   }
}

/*
 * invoke passes the stored string to a Braze static method chosen by id and returns that method's
 * result unchanged. Ids 0 through 28 each map to one call, and every other id, negatives included,
 * runs the default call. Both fields are final, so repeated invocations repeat the same call.
 */
package app.eldania;

import com.braze.communication.dust.i_2;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.enums.DelayedInitializationAnalyticsBehavior;
import com.braze.support.WebContentUtils;
import com.braze.support.d_2;
import com.braze.support.k_2;
import com.braze.support.q_2;
import com.braze.support.s_2;

import kotlin.jvm.functions.Function0;

/** Runs one of several Braze calls on a captured string, chosen by id. */
public final class StringCallThunk implements Function0 {

   /**
    * This is the only argument of whichever call id selects, and it is passed on without any null
    * check here.
    */
   public final String value;
   /**
    * Values above 28 or below 0 all land on the default branch.
    */
   public final int id;


   public StringCallThunk(String value, int id) {
      super();
      this.id = id;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      // Branches share no state, so adding a case only needs an unused id and its call.
      switch(this.id) {
      case 0:
         return WebContentUtils.h(this.value);
      case 1:
         return WebContentUtils.g(this.value);
      case 2:
         return com.braze.support.c_2.a(this.value);
      case 3:
         return d_2.b(this.value);
      case 4:
         return d_2.a(this.value);
      case 5:
         return k_2.a(this.value);
      case 6:
         return q_2.b(this.value);
      case 7:
         return s_2.a(this.value);
      case 8:
         return com.braze.communication.dust.h_2.a(this.value);
      case 9:
         return i_2.b(this.value);
      case 10:
         return i_2.c(this.value);
      case 11:
         return i_2.d(this.value);
      case 12:
         return i_2.a(this.value);
      case 13:
         return BrazeConfigurationProvider.r(this.value);
      case 14:
         return com.braze.configuration.e_2.a(this.value);
      case 15:
         return com.braze.configuration.e_2.c(this.value);
      case 16:
         return com.braze.triggers.managers.a_2.a(this.value);
      case 17:
         return com.braze.triggers.managers.b_2.c(this.value);
      case 18:
         return com.braze.triggers.managers.b_2.f(this.value);
      case 19:
         return com.braze.triggers.managers.b_2.d(this.value);
      case 20:
         return com.braze.triggers.managers.b_2.e(this.value);
      case 21:
         return com.braze.triggers.managers.b_2.b(this.value);
      case 22:
         return com.braze.triggers.managers.b_2.a(this.value);
      case 23:
         return com.braze.triggers.managers.f_2.a(this.value);
      case 24:
         return com.braze.triggers.managers.h_2.c(this.value);
      case 25:
         return com.braze.triggers.managers.h_2.a(this.value);
      case 26:
         return com.braze.triggers.managers.h_2.b(this.value);
      case 27:
         return ((DelayedInitializationAnalyticsBehavior.Companion) null).a(this.value);
      case 28:
         return com.braze.enums.b_2.b(this.value);
      // Because unlisted ids also arrive here, a wrong id runs this call instead of failing.
      default:
         return com.braze.triggers.utils.c_2.c(this.value);
      }
   }
}

/*
 * invoke runs one argument-free Braze support call chosen by id and returns its result. Ids 0
 * through 28 map to calls on the image, logger, date-time, intent, JSON, permission, reflection,
 * string and validation helpers. Any other id, negatives included, runs ValidationUtils.d. No
 * arguments or state reach the calls; only the id decides which one runs.
 */
package app.eldania;

import com.braze.support.BrazeImageUtils;
import com.braze.support.BrazeLogger;
import com.braze.support.DateTimeUtils;
import com.braze.support.IntentUtils;
import com.braze.support.JsonUtils;
import com.braze.support.PermissionUtils;
import com.braze.support.ReflectionUtils;
import com.braze.support.StringUtils;
import com.braze.support.ValidationUtils;

import kotlin.jvm.functions.Function0;

/** Runs one of several argument-free Braze support calls, chosen by id. */
public final class UtilityCallThunk implements Function0 {

   /**
    * Fixed at construction, so each instance acts as one prebuilt deferred call.
    */
   public final int id;


   public UtilityCallThunk(int id) {
      super();
      this.id = id;
   }

   @Override
   public final Object invoke() {
      // Cases are grouped by helper class, so ids for the same helper sit next to each other, for
      // example 13 to 20 for PermissionUtils.
      switch(this.id) {
      case 0:
         return BrazeImageUtils.w();
      case 1:
         return BrazeImageUtils.n();
      case 2:
         return BrazeImageUtils.u();
      case 3:
         return BrazeImageUtils.o();
      case 4:
         return BrazeImageUtils.e();
      case 5:
         return BrazeImageUtils.a();
      case 6:
         return BrazeLogger.c();
      case 7:
         return DateTimeUtils.c();
      case 8:
         return DateTimeUtils.a();
      case 9:
         return IntentUtils.a();
      case 10:
         return JsonUtils.f();
      case 11:
         return JsonUtils.b();
      case 12:
         return JsonUtils.e();
      case 13:
         return PermissionUtils.j();
      case 14:
         return PermissionUtils.i();
      case 15:
         return PermissionUtils.g();
      case 16:
         return PermissionUtils.d();
      case 17:
         return PermissionUtils.l();
      case 18:
         return PermissionUtils.a();
      case 19:
         return PermissionUtils.e();
      case 20:
         return PermissionUtils.k();
      case 21:
         return ReflectionUtils.g();
      case 22:
         return ReflectionUtils.d();
      case 23:
         return ReflectionUtils.a();
      case 24:
         return ReflectionUtils.f();
      case 25:
         return ReflectionUtils.c();
      case 26:
         return StringUtils.a();
      case 27:
         return ValidationUtils.f();
      case 28:
         return ValidationUtils.g();
      // Covers id 29 and every id the switch does not list, so a mistyped id runs this call
      // silently.
      default:
         return ValidationUtils.d();
      }
   }
}

package app.dispatch5;

import app.deals.DealsGraph;
import app.deals.DealsRedeemedBarcodeRoute;

import app.errors.ErrorReportConfig;

import app.serialization.EnumSerializer;
import app.serialization.internal.GeneratedSerializerDefaults;

import app.state.BooleanState;

import com.braze.requests.framework.g_2;
import com.braze.requests.l_2;
import com.braze.requests.r_2;
import com.braze.requests.s_2;
import com.braze.requests.w_2;
import com.braze.requests.x_2;
import com.braze.requests.y_2;
import com.selnonex.dairyqueen.common.analytics.models.SignUpMethod;

import java.lang.annotation.Annotation;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import signup.SignUpGraph;

public final class DefaultProviders implements Function0 {

  public final int kind;

  public DefaultProviders(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Kinds without a case, such as 29 or -1, return Unit just as 9 to 15 and 28 do.
    switch (kind) {
      case 0:
        return l_2.l();
      case 1:
        return r_2.d();
      case 2:
        return s_2.m();
      case 3:
        return s_2.l();
      case 4:
        return w_2.l();
      case 5:
        return x_2.d();
      case 6:
        return y_2.l();
      case 7:
          // Each call builds a new serializer. The string is the serial name and has to stay as it
          // is for data already written with it.
          return new EnumSerializer("com.selnonex.dairyqueen.features.deals.DealsGraph", DealsGraph.INSTANCE, new Annotation[0]);
      case 8:
          return new EnumSerializer("com.selnonex.dairyqueen.features.deals.DealsRedeemedBarcodeRoute", DealsRedeemedBarcodeRoute.INSTANCE, new Annotation[0]);
      case 9:
        return Unit.INSTANCE;
      case 10:
        return Unit.INSTANCE;
      case 11:
          return Unit.INSTANCE;
      case 12:
          return Unit.INSTANCE;
      case 13:
        return Unit.INSTANCE;
      case 14:
        return Unit.INSTANCE;
      case 15:
        return Unit.INSTANCE;
      case 16:
        return new EnumSerializer("com.selnonex.dairyqueen.features.signupv2.SignUpGraph", SignUpGraph.INSTANCE, new Annotation[0]);
      case 17:
        // values() returns a fresh array on each call, so the serializer never shares it.
        return GeneratedSerializerDefaults.createEnumSerializer("com.selnonex.dairyqueen.common.analytics.models.SignUpMethod", SignUpMethod.values());
      case 18:
          // Reports first, then always throws, so this kind never returns a value.
          ErrorReportConfig.report("Unexpected call to default provider");
          throw new KotlinNothingValueException();
      case 19:
          return com.braze.requests.framework.d_2.a();
      case 20:
          return com.braze.requests.framework.d_2.b();
      case 21:
          return com.braze.requests.framework.d_2.c();
      case 22:
          return g_2.e();
      case 23:
          return g_2.f();
      case 24:
          return g_2.j();
      case 25:
          return g_2.h();
      case 26:
          return g_2.b();
      case 27:
           // A new state starting at false is created on each call and is never shared.
           return new BooleanState(false);
      case 28:
          return Unit.INSTANCE;
      default:
          return Unit.INSTANCE;
    }
  }
}

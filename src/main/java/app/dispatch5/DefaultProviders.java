/*
 * Default-value supplier keyed by kind: a few kinds build serializers or a fresh state object, one
 * kind reports and throws, and every other kind, including unlisted ones, returns Unit.INSTANCE.
 */
package app.dispatch5;

import app.deals.DealsGraph;
import app.deals.DealsRedeemedBarcodeRoute;

import app.errors.ErrorReportConfig;

import app.serialization.EnumSerializer;
import app.serialization.internal.GeneratedSerializerDefaults;

import app.state.BooleanState;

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
    switch (kind) {
      case 7:
          // Kinds 7, 8 and 16 each build a new EnumSerializer from a fully qualified name, a
          // singleton instance and an empty annotation array.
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
        // Kind 17 hands all SignUpMethod constants, in declaration order, to the generated helper.
        return GeneratedSerializerDefaults.createEnumSerializer("com.selnonex.dairyqueen.common.analytics.models.SignUpMethod", SignUpMethod.values());
      case 18:
          // Kind 18 never returns: it reports the message, then throws
          // KotlinNothingValueException.
          ErrorReportConfig.report("Unexpected call to default provider");
          throw new KotlinNothingValueException();
      case 27:
           // Each call creates a new BooleanState starting at false, so callers never share one
           // instance.
           return new BooleanState(false);
      case 28:
          return Unit.INSTANCE;
      default:
          return Unit.INSTANCE;
    }
  }
}

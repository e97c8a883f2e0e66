/*
 * invoke picks a branch by the id fixed at construction and returns whatever that branch produces.
 * Ids 0 to 16 return the results of argument-free Braze support calls, 17 and 18 return Unit, and
 * 19 and 20 build enum serializers over navigation singletons. Ids 21 to 28 create a fresh
 * builder, fill it through ParseRules and ServiceUtilsKt helpers, then wrap the result of build.
 * No state is kept between invocations, since every builder branch allocates its own builder and
 * LayoutNode2. Ids outside 0 to 28 throw IllegalStateException.
 */
package app.eldania;

import com.braze.support.ValidationUtils;
import com.braze.support.WebContentUtils;
import com.braze.support.d_2;
import com.braze.support.o_2;
import com.braze.support.p_2;
import com.braze.support.s_2;
import com.braze.support.x_2;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.builder.ActionLambdas;
import formats.AppStartupController;
import formats.CartEmptyState;
import formats.CartResultError;
import formats.CartRouteCompanion;
import formats.ChoiceResult;
import formats.DealsViewModel;
import app.builder.LayoutBuilder;
import app.builder.OptionalScope;
import app.builder.SequenceMapper;
import app.builder.ZeroDigit;

import app.ui.compose2.SwitchFunction;

import layout.LayoutNode2;

import navigation.NavGraph;
import app.renlavik.NavRoute;

import app.ui.deals.ParseRules;

import serialization.EnumSerializer;

import app.graphql.ServiceUtilsKt;

/** Produces one of several values, serializers or formats, chosen by id. */
public final class ComposeCallThunk implements Function0 {

   /**
    * Selects the branch of invoke; because it is final, one instance yields the same kind of value
    * on every call.
    */
   public final int id;


   public ComposeCallThunk(int id) {
      super();
      this.id = id;
   }

   @Override
   public final Object invoke() {
      switch(this.id) {
      // Ids 0 to 16 only forward to Braze static methods and return their results unchanged.
      case 0:
         return ValidationUtils.h();
      case 1:
         return ValidationUtils.l();
      case 2:
         return ValidationUtils.j();
      case 3:
         return WebContentUtils.f();
      case 4:
         return WebContentUtils.k();
      case 5:
         return WebContentUtils.d();
      case 6:
         return com.braze.support.c_2.a();
      case 7:
         return d_2.d();
      case 8:
         return d_2.c();
      case 9:
         return d_2.b();
      case 10:
         return d_2.a();
      case 11:
         return o_2.a();
      case 12:
         return p_2.c();
      case 13:
         return p_2.b();
      case 14:
         return s_2.b();
      case 15:
         return s_2.a();
      case 16:
         return x_2.a();
      case 17:
         return Unit.INSTANCE;
      // Ids 17 and 18 both return Unit.INSTANCE, so callers get no data from them.
      case 18:
         return Unit.INSTANCE;
      case 19:
         // Each serializer gets a serial name, the matching navigation singleton and an empty
         // annotation array, and is created anew on each call.
         return new EnumSerializer("com.selnonex.dairyqueen.features.mydq.MyDqGraph", NavGraph.INSTANCE, new Annotation[0]);
      case 20:
         return new EnumSerializer("com.selnonex.dairyqueen.features.mydq.MyDqRoute", NavRoute.INSTANCE, new Annotation[0]);
      case 21: {
         // The steps run in order on one builder, so reordering them changes the sequence that
         // build captures; the second constructor argument is 0 here and 1 in case 28.
         DealsViewModel builder = new DealsViewModel(new LayoutNode2(1), 0);
         ServiceUtilsKt.resetEmpty(builder);
         ParseRules.literal(builder, '-');
         ServiceUtilsKt.flushEmpty(builder);
         ParseRules.literal(builder, '-');
         ZeroDigit padding = ZeroDigit.ZERO;
         builder.appendValue();
         Unit unit = Unit.INSTANCE;
         // build turns the filled builder into the value that CartRouteCompanion wraps.
         return new CartRouteCompanion(ServiceUtilsKt.build(builder));
      }
      case 22: {
         DealsViewModel builder = new DealsViewModel(new LayoutNode2(1), 0);
         ServiceUtilsKt.resetEmpty(builder);
         // This case matches case 21 but drops both '-' literals.
         ServiceUtilsKt.flushEmpty(builder);
         ZeroDigit padding = ZeroDigit.ZERO;
         builder.appendValue();
         Unit unit = Unit.INSTANCE;
         return new CartRouteCompanion(ServiceUtilsKt.build(builder));
      }
      case 23: {
         // The builder is filled by running the SwitchFunction with id 23 as a block, rather than
         // through inline calls.
         SwitchFunction block = new SwitchFunction(23);
         LayoutBuilder builder = new LayoutBuilder(new LayoutNode2(1));
         block.invoke(builder);
         return new SequenceMapper(ServiceUtilsKt.build(builder));
      }
      case 24: {
         AppStartupController builder = new AppStartupController(new LayoutNode2(1));
         ZeroDigit padding = ZeroDigit.ZERO;
         // The same padding goes to appendLeading and appendTrailing, with a ':' literal between
         // them; alternatives then gets a one-element array holding SwitchFunction 26 and a
         // separate SwitchFunction 27.
         builder.appendLeading(padding);
         ParseRules.literal(builder, ':');
         builder.appendTrailing(padding);
         ParseRules.alternatives(builder, new Function1[]{new SwitchFunction(26)}, new SwitchFunction(27));
         Unit unit = Unit.INSTANCE;
         return new CartEmptyState(ServiceUtilsKt.build(builder));
      }
      case 25: {
         OptionalScope builder = new OptionalScope(new LayoutNode2(1));
         // Cases 25 and 26 differ only in which ActionLambdas ids are handed to alternatives.
         ParseRules.alternatives(builder, new Function1[]{new ActionLambdas(1)}, new ActionLambdas(2));
         Unit unit = Unit.INSTANCE;
         return new CartResultError(ServiceUtilsKt.build(builder));
      }
      case 26: {
         OptionalScope builder = new OptionalScope(new LayoutNode2(1));
         ParseRules.alternatives(builder, new Function1[]{new ActionLambdas(3)}, new ActionLambdas(4));
         Unit unit = Unit.INSTANCE;
         return new CartResultError(ServiceUtilsKt.build(builder));
      }
      case 27: {
         OptionalScope builder = new OptionalScope(new LayoutNode2(1));
         // Unlike cases 25 and 26, this one pushes two fixed helper steps instead of alternatives.
         ServiceUtilsKt.pushZeroMetric(builder);
         ServiceUtilsKt.pushZeroCounter(builder);
         Unit unit = Unit.INSTANCE;
         return new CartResultError(ServiceUtilsKt.build(builder));
      }
      case 28: {
         // The second argument is 1 here, and the steps repeat case 21 only up to the first
         // flushEmpty.
         DealsViewModel builder = new DealsViewModel(new LayoutNode2(1), 1);
         ServiceUtilsKt.resetEmpty(builder);
         ParseRules.literal(builder, '-');
         ServiceUtilsKt.flushEmpty(builder);
         Unit unit = Unit.INSTANCE;
         return new ChoiceResult(ServiceUtilsKt.build(builder));
      }
      default:
         // The message is the same for every unknown id, so it does not identify which id was
         // requested.
         throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      }
   }
}

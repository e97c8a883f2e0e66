/*
 * Supplies the current value of a FlingAnimationState as a boxed Float each time it is invoked, so
 * it can be handed to code that expects a Function0 progress source.
 */
package app.compose3;

import kotlin.jvm.functions.Function0;

import app.continuations.FlingAnimationState;

public final class FloatValueLambda implements Function0 {

   public final int kind;
   public final FlingAnimationState state;


   public FloatValueLambda(FlingAnimationState state, int i) {
      this.kind = i;
      this.state = state;
   }


   @Override
   public final Object invoke() {
      float f;
      // Every kind takes the same path: the state's value is read as a Number and converted to
      // float, so kind does not change the result.
      switch (this.kind) {
         case 0:
            f = ((Number) state.getValue()).floatValue();
            break;
         case 1:
            f = ((Number) state.getValue()).floatValue();
            break;
         default:
            f = ((Number) state.getValue()).floatValue();
            break;
      }
      return Float.valueOf(f);
   }
}

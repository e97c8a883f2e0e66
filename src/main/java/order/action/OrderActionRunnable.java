/*
 * Function0 that calls a stored Function1 on a stored Order and returns Unit. Every classId case
 * runs the same call, so classId never changes what invoke does.
 */
package order.action;

import com.selnonex.dairyqueen.common.domain.order.Order;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OrderActionRunnable implements Function0 {
   
   public final Order orderToCheck;
   
   public final Function1 action;
   
   /**
    * Kept only to choose a switch case; all cases, including the default, behave identically.
    */
   public final int classId;
   
   public OrderActionRunnable(Function1 action, Order orderToCheck, int classId) {
      
      this.classId = classId;
      this.action = action;
      this.orderToCheck = orderToCheck;
   }
   
   @Override
   public final Object invoke() {
      switch(this.classId) {
      case 0:
         // The action's own return value is discarded; Unit is returned instead.
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      case 1:
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      case 2:
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      case 3:
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      case 4:
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      default:
         this.action.invoke(this.orderToCheck);
         return Unit.INSTANCE;
      }
   }
}

/*
 * Shared DeepLinkMenuState value for a change-handoff-mode error in the cart order-type flow.
 * Equality accepts any instance of the class and the hash is a constant, so all instances act as
 * one value.
 */
package cart.ordertype;

import app.deeplink.DeepLinkMenuState;

public final class CartOrderTypeChangeHandoffModeError extends DeepLinkMenuState {
   /**
    * The constructor is public, so other instances can exist, but they compare equal to this one.
    */
   public static final CartOrderTypeChangeHandoffModeError INSTANCE = new CartOrderTypeChangeHandoffModeError("CartOrderTypeChangeHandoffModeError", 5);
   
   public CartOrderTypeChangeHandoffModeError(String str, int i) {
      super(str, i);
   }
   
   public String toString() {
      return "ChangeHandoffModeError";
   }
   
   public int hashCode() {
      return -1059798409;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof CartOrderTypeChangeHandoffModeError;
      }
   }
}

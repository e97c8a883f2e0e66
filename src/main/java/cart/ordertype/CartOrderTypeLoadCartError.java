/*
 * Shared DeepLinkMenuState value for a load-cart error in the cart order-type flow. Any two
 * instances are equal and hash alike, since the hash is a fixed constant.
 */
package cart.ordertype;

import app.deeplink.DeepLinkMenuState;

public final class CartOrderTypeLoadCartError extends DeepLinkMenuState {
   public static final CartOrderTypeLoadCartError INSTANCE = new CartOrderTypeLoadCartError("CartOrderTypeLoadCartError", 5);
   
   public CartOrderTypeLoadCartError(String str, int i) {
      super(str, i);
   }
   
   /**
    * The printed name drops the class prefix and differs from the name passed to the superclass.
    */
   public String toString() {
      return "LoadCartError";
   }
   
   public int hashCode() {
      return 914416384;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof CartOrderTypeLoadCartError;
      }
   }
}

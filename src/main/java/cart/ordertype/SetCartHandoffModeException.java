/*
 * Shared DeepLinkMenuState value for an exception while setting the cart's handoff mode. Instances
 * compare equal by class and share one constant hash.
 */
package cart.ordertype;

import app.deeplink.DeepLinkMenuState;

public final class SetCartHandoffModeException extends DeepLinkMenuState {
   /**
    * The name passed to the superclass differs from the one toString returns.
    */
   public static final SetCartHandoffModeException INSTANCE = new SetCartHandoffModeException("ChangeHandoffModeSetCartHandoffModeExceptionError", 6);
   
   public SetCartHandoffModeException(String str, int i) {
      super(str, i);
   }
   
   public String toString() {
      return "SetCartHandoffModeException";
   }
   
   public int hashCode() {
      return 1477630692;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof SetCartHandoffModeException;
      }
   }
}

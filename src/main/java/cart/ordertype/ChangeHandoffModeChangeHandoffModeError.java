/*
 * Shared DeepLinkMenuState value for a change-handoff-mode error. Equality is by class, and the
 * hash is constant, so any instance matches any other.
 */
package cart.ordertype;

import app.deeplink.DeepLinkMenuState;

public final class ChangeHandoffModeChangeHandoffModeError extends DeepLinkMenuState {
   public static final ChangeHandoffModeChangeHandoffModeError INSTANCE = new ChangeHandoffModeChangeHandoffModeError("ChangeHandoffModeChangeHandoffModeError", 6);
   
   public ChangeHandoffModeChangeHandoffModeError(String str, int i) {
      super(str, i);
   }
   
   /**
    * The printed name omits the word Error, unlike the class name and the name given to the
    * superclass.
    */
   public String toString() {
      return "ChangeHandoffMode";
   }
   
   public int hashCode() {
      return 319403017;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof ChangeHandoffModeChangeHandoffModeError;
      }
   }
}

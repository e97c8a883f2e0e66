/*
 * Shared ErrorMapper value for a confirmed order-type change. It reports a fixed error subpackage
 * name, and any two instances are equal with the same constant hash.
 */
package cart.ordertype;

import app.core.ErrorMapper;

public final class ChangeOrderTypeConfirmed extends ErrorMapper {
   public static final ChangeOrderTypeConfirmed INSTANCE = new ChangeOrderTypeConfirmed();
   
   @Override
   public String getErrorSubpackage() {
      return "CartOrderTypeConfirmationChangeOrderTypeConfirmedError";
   }
   
   public String toString() {
      return "ChangeOrderTypeConfirmed";
   }
   
   public int hashCode() {
      return -1243744012;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof ChangeOrderTypeConfirmed;
      }
   }
}

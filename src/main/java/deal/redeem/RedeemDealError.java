/*
 * Shared ErrorMapper value for a deal redemption error. It reports a fixed subpackage name, and
 * instances are equal by class with a constant hash.
 */
package deal.redeem;

import app.core.ErrorMapper;

public final class RedeemDealError extends ErrorMapper {
   public static final RedeemDealError INSTANCE = new RedeemDealError();
   
   @Override
   public String getErrorSubpackage() {
      return "DealsRedeemedCodeRedeemDealError";
   }
   
   public String toString() {
      return "RedeemDealError";
   }
   
   public int hashCode() {
      return -1141426099;
   }
   
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         return obj instanceof RedeemDealError;
      }
   }
}

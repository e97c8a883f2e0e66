/*
 * Abstract base whose display time is the fixed text 00:00 unless a subclass overrides
 * getDisplayTime.
 */
package deal.redeem;

public abstract class DealRemainingTimeState {
   public String getDisplayTime() {
      return "00:00";
   }
}

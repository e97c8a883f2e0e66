/*
 * Models an applied deal whose timer is still running, formatting the remaining time as two-digit
 * minutes and seconds and flagging when under a minute is left.
 */
package deal.redeem

import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import java.text.DecimalFormat
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes

data class DealApplied(
    val millisUntilFinished: Long,
    val deal: Redeemable
) : DealRemainingTimeState() {
    override fun getDisplayTime(): String {
        val format = DecimalFormat("00")
        // Hours are dropped: 3,725,000 ms gives 62 % 60 = 2 minutes and 5 seconds, shown as 02:05.
        val minutes = (millisUntilFinished / 60000) % 60
        val seconds = (millisUntilFinished / 1000) % 60
        return format.format(minutes) + ":" + format.format(seconds)
    }

    /**
     * Computed once at construction, so 59,999 ms gives true and 60,000 ms gives false.
     */
    val isUnderOneMinute = millisUntilFinished.milliseconds < 1.minutes
}

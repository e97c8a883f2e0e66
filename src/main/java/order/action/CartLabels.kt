/*
 * Turns a cart's chosen fulfillment time and delivery mode into display text for Compose screens.
 * fulfillmentTimeLabel picks a format by the concrete ScheduleTime type, and deliveryModeLabel
 * maps each DeliveryMode to one string resource. Both read resources through stringResource, so
 * they can only be called during composition.
 */
package order.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.cart3.AsapFulfillment
import app.cart3.DeliveryMode
import app.cart3.DifferentDay
import app.cart3.ScheduleTime
import app.cart3.TimeInMinutes
import app.cart3.TodayAtTime
import com.selnonex.dairyqueen.production.R
import java.time.format.DateTimeFormatter

object CartLabels {
    /**
     * Returns a text with how order will be fulfilled from given [ScheduleTime].
     */
    @Composable
    fun fulfillmentTimeLabel(scheduleTime: ScheduleTime): String {
        // This pattern gives 12-hour time with no leading zero on the hour, so 14:05 becomes "2:05
        // PM". The AM/PM text follows the default locale, and both formatters are rebuilt on every
        // call.
        val timeFormat = DateTimeFormatter.ofPattern("h:mm a")
        // Month and day are zero-padded, so March 7 becomes "03/07".
        val dateFormat = DateTimeFormatter.ofPattern("MM/dd")
        return when(scheduleTime) {
            is TodayAtTime -> {
                // Only time-of-day fields are read here, so the value needs no date part.
                val timeText = timeFormat.format(scheduleTime.time)
                stringResource(R.string.cart_today_s, timeText)
            }
            is DifferentDay -> {
                // This label uses no string resource; a value such as "03/07, 2:05 PM" is built
                // inline, and it needs both date and time fields or format throws.
                val time = scheduleTime.time
                "${dateFormat.format(time)}, ${timeFormat.format(time)}"
            }
            is TimeInMinutes -> {
                // The minute count fills the resource's format argument.
                stringResource(R.string.cart_asap_d_min, scheduleTime.timeInMinutes)
            }
            is AsapFulfillment -> {
                stringResource(R.string.cart_asap)
            }
            // ScheduleTime is a Java class, so Kotlin can't see that the four cases above are all.
            else -> error("Unknown schedule time $scheduleTime")
        }
    }

    @Composable
    fun deliveryModeLabel(deliveryMode: DeliveryMode): String {
        // With no else branch, the compiler requires every DeliveryMode case here, so a new mode
        // will not build until it has a label.
        return when(deliveryMode) {
            DeliveryMode.PICKUP_INSIDE -> stringResource(R.string.cart_pickup_inside)
            DeliveryMode.ELVETRO -> stringResource(R.string.cart_elvetro)
            DeliveryMode.DRIVE_THRU -> stringResource(R.string.cart_drive_thru)
            DeliveryMode.DINE_IN -> stringResource(R.string.cart_dine_in)
            DeliveryMode.DISPATCH -> stringResource(R.string.cart_dispatch)
        }
    }
}

package app.ui2

import app.ui.deals.RadarState
import app.geofence2.ScheduledElvetroTime
import app.geofence2.ScheduledDeliveryTime
import app.geofence2.ScheduledPickupTime
import app.geofence2.UnscheduledElvetroTime
import app.geofence2.UnscheduledDeliveryTime
import app.geofence2.UnscheduledPickupTime
import com.selnonex.dairyqueen.common.domain.order.Order
import java.time.format.DateTimeFormatter
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Utility functions for formatting order data in the UI.
 */
object OrderFormatUtils {

    /**
     * Mirrors Guava's Strings.lenientFormat: each %s is replaced by the next argument, a failing toString is
     * logged and replaced by a marker, and arguments left over are appended in square brackets.
     */
    fun lenientFormat(template: String, vararg args: Any?): String {
        // Every argument is turned into a string once, up front, so a null prints as "null" and a
        // throwing toString cannot abort the whole format.
        val argsCopy = args.map {
            if (it == null) {
                "null"
            } else {
                try {
                    it.toString()
                } catch (e: Exception) {
                    // The replacement marker is class name plus hex identity hash, the same form
                    // as the default Object.toString.
                    val clsName = it.javaClass.name
                    val identity = Integer.toHexString(System.identityHashCode(it))
                    val toStringFailedMessage = "$clsName@$identity"
                    Logger.getLogger("com.google.common.base.Strings")
                        .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for $toStringFailedMessage", e)
                    "<$toStringFailedMessage threw ${e.javaClass.name}>"
                }
            }
        }.toTypedArray()
        // The initial capacity guesses 16 characters per argument; a 20-character template with 3
        // arguments starts at 68.
        val builder = StringBuilder(template.length + 16 * argsCopy.size)
        var templateStart = 0
        var i = 0
        while (i < argsCopy.size) {
            // Placeholders are filled left to right until arguments or "%s" occurrences run out;
            // the template tail is appended afterwards either way.
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1)
                break
            builder.append(template, templateStart, placeholderStart)
            builder.append(argsCopy[i])
            templateStart = placeholderStart + "%s".length
            i++
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < argsCopy.size) {
            // Surplus arguments are not dropped: lenientFormat("a %s", 1, 2, 3) gives "a 1 [2,
            // 3]".
            builder.append(" [")
            builder.append(argsCopy[i++])
            while (i < argsCopy.size) {
                builder.append(", ")
                builder.append(argsCopy[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Formats the ready time of an order using the provided formatter
     */
    fun formatOrderDate(order: Order, formatter: DateTimeFormatter): String {
        return order.readyTime.format(formatter)
    }

    /**
     * Formats the scheduled time based on the fulfillment option
     */
    fun formatScheduledTime(
        order: Order,
        fulfillmentOption: RadarState?,
        formatter: DateTimeFormatter
    ): String {
        // A scheduled option with a null time falls back to the ready time. The when has no else
        // branch, so a new RadarState subtype fails to compile until it is handled here.
        return when (fulfillmentOption) {
            is ScheduledPickupTime ->
                fulfillmentOption.time?.format(formatter)
                    ?: formatOrderDate(order, formatter)
            is ScheduledDeliveryTime ->
                fulfillmentOption.time?.format(formatter)
                    ?: formatOrderDate(order, formatter)
            is ScheduledElvetroTime ->
                fulfillmentOption.time?.format(formatter)
                    ?: formatOrderDate(order, formatter)
            // In other cases, we show the order's ready time.
            is UnscheduledPickupTime, is UnscheduledDeliveryTime, is UnscheduledElvetroTime, null -> formatOrderDate(order, formatter)
        }
    }
}

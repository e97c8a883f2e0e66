/*
 * Turns cart data into strings for analytics: a UTC timestamp in ISO-8601 form and a display label
 * for the delivery mode. selectTimestamp chooses which cart time to format from the cart's time
 * mode and passes it to formatIsoTimestamp. formatIsoTimestamp reports any formatting failure
 * through ErrorReporter and returns null instead of throwing. orderTypeLabel maps each listed
 * DeliveryMode to a fixed label.
 */
package app.analytics3;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import kotlin.NoWhenBranchMatchedException;

import app.cart3.DeliveryMode;
import app.cart3.InProgressCart;
import app.cart3.TimeMode;
import app.errors.ErrorReporter;

public abstract class OrderFormatting {

    /**
     * Formats the time, taken as UTC, as "yyyy-MM-dd'T'HH:mm:ssX"; returns null on failure.
     */
    public static String formatIsoTimestamp(LocalDateTime date) {
        if (date != null) {
            // The LocalDateTime has no zone, so it is read as UTC; with a zero offset the X
            // pattern letter prints "Z", so every result ends in Z.
            OffsetDateTime offsetDate = date.atOffset(
                    ZoneOffset.UTC
            );

            var formatting = DateTimeFormatter.ofPattern(
                    "yyyy-MM-dd'T'HH:mm:ssX"
            );

            try {
                return offsetDate.format(
                        formatting
                );
            } catch (Throwable e) {
                // The failure is reported with FormatDateTimeParameter as its error type, and the
                // method then falls through to return null.
                ErrorReporter.reportThrowable(
                        e,
                        FormatDateTimeParameter.INSTANCE,
                        null,
                        12
                );
            }
        }

        return null;
    }

    public static String selectTimestamp(InProgressCart cart) {
        // A null cart, a cart with no inner cart, or a cart with no time mode all lead to a null
        // result.
        TimeMode timeMode = cart != null && cart.getCart() != null ? cart.getCart().getTimeMode() : null;
        if (timeMode == null) {
            return null;
        }

        // ASAP and MANUAL_FIRE (fired on arrival) format the earliest ready time, and SCHEDULED formats the requested
        // time. Any other mode yields null.
        return switch (timeMode) {
            case ASAP, MANUAL_FIRE -> formatIsoTimestamp(
                    cart.getCart().getEarliestReadyTime()
            );
            case SCHEDULED -> formatIsoTimestamp(
                    cart.getCart().getTimeWanted()
            );
            default -> null;
        };
    }

    public static String orderTypeLabel(DeliveryMode type) {
        if (type == null) {
            return null;
        }

        return switch (type) {
            case PICKUP_INSIDE -> "Pickup Inside";
            case ELVETRO -> "Elvetro";
            case DRIVE_THRU -> "Drive-Thru";
            case DISPATCH -> "Dispatch";
            case DINE_IN -> "Dine-In";
            // A DeliveryMode value not listed here throws NoWhenBranchMatchedException instead of
            // returning null; only a null type yields null.
            default -> throw new NoWhenBranchMatchedException();
        };
    }

}

/*
 * Builds a preset b2.y0_2 style, and maps an OrderDispatchStatus into the Success model used by
 * the store code. The mapping translates the status code, parses the drop-off time and copies the
 * contact, courier, driver, id and coordinate fields.
 */
package app.ui.deals;

import app.cart.input.OrderStatusCode;
import app.graphql.OrderDispatchStatus;
import app.store2.Courier;
import app.store2.DeliveryStatus;
import app.store2.Success;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import ui.text.DeliveryUtils;

public abstract class DefaultStyles {
    public static final b2.y0_2 createDefaultTextStyle() {
        c2.t_2 EaseInOutSine = c2.y_2.b;
        // Both specs come from c2.e_2.j with the same arguments (320, 0, the c2.y_2.b value, 2),
        // so changing one without the other makes the two halves of the style differ.
        c2.f2_2 scaleSpec = c2.e_2.j(320, 0, EaseInOutSine, 2);
        c2.g2_2 animationSpec = b2.s0_2.a;
        long transformOrigin = androidx.compose.ui.graphics.a1_2.b;
        return new b2.y0_2(new b2.m1_2(null, null, null, new b2.c1_2(0.9f, transformOrigin, scaleSpec), null, 119))
                .a(b2.s0_2.e(c2.e_2.j(320, 0, EaseInOutSine, 2), 2));
    }

    public static final Success toDeliveryModel(OrderDispatchStatus orderDispatchStatus) {
        OrderStatusCode orderStatusCode = orderDispatchStatus.getStatus();
        DeliveryStatus status = DeliveryStatus.Unknown;
        // The mapping goes by ordinal, so it depends on OrderStatusCode's declaration order.
        // Ordinals 0 to 5 give Pending, PickupInProgress, DeliveryInProgress, Delivered, Canceled
        // and Scheduled, and any other ordinal keeps Unknown. getStatus must not return null,
        // because ordinal() is called on it directly.
        switch (orderStatusCode.ordinal()) {
            case 0:
                status = DeliveryStatus.Pending;
                break;
            case 1:
                status = DeliveryStatus.PickupInProgress;
                break;
            case 2:
                status = DeliveryStatus.DeliveryInProgress;
                break;
            case 3:
                status = DeliveryStatus.Delivered;
                break;
            case 4:
                status = DeliveryStatus.Canceled;
                break;
            case 5:
                status = DeliveryStatus.Scheduled;
                break;
        }
        LocalDateTime estimatedDropOffTime;
        try {
            // Only text shaped exactly like yyyy-MM-dd'T'HH:mm:ss parses. Fractional seconds, a
            // zone offset, a null value or any other failure is caught and leaves the time null
            // instead of failing the whole conversion.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
            estimatedDropOffTime = LocalDateTime.parse(orderDispatchStatus.getEstimatedDropoffTime(), formatter);
        }
        catch (Throwable th) {
            estimatedDropOffTime = null;
        }
        String customerServiceContactInfo = orderDispatchStatus.getCustomerServiceContactInfo();
        // The courier comes from DeliveryUtils.parseProvider on the raw service value. The other
        // fields are copied as they are, and latitude and longitude are cast to float.
        Courier courier = DeliveryUtils.parseProvider(orderDispatchStatus.getDeliveryService());
        String driverName = orderDispatchStatus.getDriverName();
        String driverPhoneNumber = orderDispatchStatus.getDriverPhoneNumber();
        String id = orderDispatchStatus.getId();
        float latitude = (float) orderDispatchStatus.getLatitude();
        return new Success(status, estimatedDropOffTime, customerServiceContactInfo, courier, driverName, driverPhoneNumber, id, latitude, (float) orderDispatchStatus.getLongitude());
    }
}

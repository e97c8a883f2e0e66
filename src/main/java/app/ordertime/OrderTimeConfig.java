package app.ordertime;

import app.cart3.DeliveryMode;
import app.cart3.TimeMode;

import java.util.List;

/**
 * Fields are fixed at construction. The list reference is stored as given.
 */
public abstract class OrderTimeConfig {
    public final DeliveryMode timeSlots;
    public final TimeMode pickupOption;
    public final List pickupLaterLabels;

    public OrderTimeConfig(DeliveryMode deliveryMode, TimeMode timeMode, List list) {
        timeSlots = deliveryMode;
        pickupOption = timeMode;
        pickupLaterLabels = list;
    }
}

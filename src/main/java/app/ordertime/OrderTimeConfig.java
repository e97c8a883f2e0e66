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

    /** The cart's handoff method the times are for. */
    public final DeliveryMode getHandoffMode() {
        return timeSlots;
    }

    /** The cart's time mode when the sheet opened. */
    public final TimeMode getTimeType() {
        return pickupOption;
    }

    /** The available order times the options were built from. */
    public final List getOptions() {
        return pickupLaterLabels;
    }
}

/*
 * Reads delivery details out of a StoreOpenStatus by checking its runtime type. Callers can ask
 * for a drop-off time, a status or whether the status is final, without casting it themselves.
 */
package app.ui.deals;

import app.store2.CompletedOrder;
import app.store2.DeliveryStatus;
import app.store2.FromOrder;
import app.store2.StoreOpenStatus;
import app.store2.Success;
import java.time.LocalDateTime;

public abstract class OrderStates {
	public static final int NONE = 0;

	/**
	 * Only a Success carries a time; any other type, or null, gives null.
	 */
	public static final LocalDateTime getDeliveryTime(StoreOpenStatus storeOpenStatus) {
		Success success;
		success = storeOpenStatus instanceof Success ? (Success) storeOpenStatus : null;
		if (success != null) {
			return success.getEstimatedDropOffTime();
		}
		return null;
	}

	/**
	 * A Success with a null status falls through to the later checks. A null argument ends at
	 * Unknown, because instanceof is false for null.
	 */
	public static final DeliveryStatus getStatus(StoreOpenStatus storeOpenStatus) {
		Success success = storeOpenStatus instanceof Success ? (Success) storeOpenStatus : null;
		if (success != null) {
			DeliveryStatus status2 = success.getStatus();
			if (status2 != null) return status2;
		}
		FromOrder fromOrder = storeOpenStatus instanceof FromOrder ? (FromOrder) storeOpenStatus : null;
		if (fromOrder != null) {
			return fromOrder.getStatus();
		}
		return (storeOpenStatus instanceof CompletedOrder) ? DeliveryStatus.Delivered : DeliveryStatus.Unknown;
	}

	/**
	 * Returns true for a Success whose status is Delivered or Canceled, and for any
	 * CompletedOrder. Every other input, including null, gives false.
	 */
	public static final boolean isTerminal(StoreOpenStatus storeOpenStatus) {
		if (storeOpenStatus instanceof Success) {
			DeliveryStatus status = ((Success) storeOpenStatus).getStatus();
			if (status == DeliveryStatus.Delivered || status == DeliveryStatus.Canceled) {
				return true;
			}
		}
		return storeOpenStatus instanceof CompletedOrder;
	}
}

/*
 * Analytics event type created once with its fixed event name and level 3, and shared through
 * INSTANCE.
 */
package app.compose.lambda;

import app.analytics.AnalyticsEventType;

public final class GetNearbyDeliveryAddressError extends AnalyticsEventType {
  public static final GetNearbyDeliveryAddressError INSTANCE;

  static {
    GetNearbyDeliveryAddressError nearbyDeliveryAddressError = new GetNearbyDeliveryAddressError("GetNearbyDeliveryAddressUseCaseGetNearbyDeliveryAddressError", 3);
    INSTANCE = nearbyDeliveryAddressError;
  }

  /**
   * The constructor is public, so instances with other names or levels can be made; equals still
   * treats each of them as equal to INSTANCE.
   */
  public GetNearbyDeliveryAddressError(String name, int level) {
    super(name, level);
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GetNearbyDeliveryAddressError)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -1731956314;
  }

  public final String toString() {
    return "GetNearbyDeliveryAddress";
  }
}

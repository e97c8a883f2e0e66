/*
 * Analytics event type built once in the static block with a fixed event name and level 3, and
 * exposed as INSTANCE.
 */
package app.compose.lambda;

import app.analytics.AnalyticsEventType;

public final class GetGeocodedAddressError extends AnalyticsEventType {
  public static final GetGeocodedAddressError INSTANCE;

  static {
    GetGeocodedAddressError geocodedAddressError = new GetGeocodedAddressError("GetNearbyDeliveryAddressUseCaseGetGeocodedAddressError", 3);
    INSTANCE = geocodedAddressError;
  }

  public GetGeocodedAddressError(String name, int level) {
    super(name, level);
  }

  /**
   * All instances compare equal regardless of constructor arguments, so the constant hashCode
   * stays consistent with equals.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GetGeocodedAddressError)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -1891559885;
  }

  public final String toString() {
    return "GetGeocodedAddress";
  }
}

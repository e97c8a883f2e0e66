/*
 * Shared DeepLinkMenuState value for a geocoded-address lookup error. Instances compare equal by
 * class and share a constant hash.
 */
package places;

import app.deeplink.DeepLinkMenuState;

public final class GetGeocodedAddressError extends DeepLinkMenuState {
  public static final GetGeocodedAddressError getGeocodedAddress = new GetGeocodedAddressError("GoogleMapsGetGeocodedAddress", 4);
  
  public GetGeocodedAddressError(String str, int i) {
    super(str, i);
  }
  
  /**
   * The printed name omits the prefix used in the superclass name.
   */
  public String toString() {
    return "GetGeocodedAddress";
  }
  
  public int hashCode() {
    return -140486196;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GetGeocodedAddressError)) {
      return false;
    }
    return true;
  }
}

/*
 * Shared DeepLinkMenuState value for a place-details fetch error. Equality is by class, and the
 * hash is a fixed constant.
 */
package places;

import app.deeplink.DeepLinkMenuState;

public final class FetchPlaceDetailsError extends DeepLinkMenuState {
  public static final FetchPlaceDetailsError fetchPlaceDetails = new FetchPlaceDetailsError("GoogleMapsFetchPlaceDetails", 4);
  
  public FetchPlaceDetailsError(String str, int i) {
    super(str, i);
  }
  
  /**
   * The printed name is shorter than the name given to the superclass.
   */
  public String toString() {
    return "FetchPlaceDetails";
  }
  
  public int hashCode() {
    return 211387969;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FetchPlaceDetailsError)) {
      return false;
    }
    return true;
  }
}

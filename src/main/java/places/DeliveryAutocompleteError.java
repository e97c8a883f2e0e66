/*
 * Shared DeepLinkMenuState value for a delivery-autocomplete error. Any instance equals any other,
 * and all share a constant hash.
 */
package places;

import app.deeplink.DeepLinkMenuState;

public final class DeliveryAutocompleteError extends DeepLinkMenuState {
  public static final DeliveryAutocompleteError deliveryAutocomplete = new DeliveryAutocompleteError("GoogleMapsDeliveryAutocomplete", 4);
  
  public DeliveryAutocompleteError(String str, int i) {
    super(str, i);
  }
  
  /**
   * The printed name is shorter than the one passed to the superclass.
   */
  public String toString() {
    return "DeliveryAutocomplete";
  }
  
  public int hashCode() {
    return 1899891536;
  }
  
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof DeliveryAutocompleteError)) {
      return false;
    }
    return true;
  }
}

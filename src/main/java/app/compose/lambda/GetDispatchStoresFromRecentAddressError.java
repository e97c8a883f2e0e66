/*
 * ErrorMapper subclass used as a singleton through INSTANCE. errorName reports the name ending in
 * Error, while toString leaves that suffix out.
 */
package app.compose.lambda;

import app.core.ErrorMapper;

public final class GetDispatchStoresFromRecentAddressError extends ErrorMapper {
  public static final GetDispatchStoresFromRecentAddressError INSTANCE = new GetDispatchStoresFromRecentAddressError();

  @Override
  public final String errorName() {
    return "GetDispatchStoresFromRecentAddressError";
  }

  /**
   * Any instance of this class equals any other, which matches the constant hashCode.
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof GetDispatchStoresFromRecentAddressError)) {
      return false;
    }
    return true;
  }

  public final int hashCode() {
    return -1397987190;
  }

  public final String toString() {
    return "GetDispatchStoresFromRecentAddress";
  }
}

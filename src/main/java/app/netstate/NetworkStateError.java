/*
 * Singleton marker passed to Insights.reportThrowable when reading the network state fails; every
 * NetworkStateError compares equal and shares a fixed hash and name.
 */
package app.netstate;

import app.deeplink.DeepLinkMenuState;

public final class NetworkStateError extends DeepLinkMenuState {

   public static final NetworkStateError NETWORK_STATE_ERROR = new NetworkStateError(
           "NetworkStateError",
           8
   );

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      return !(obj instanceof NetworkStateError) ? false : true;
   }

   @Override
   public final int hashCode() {
      return 1894801945;
   }

   @Override
   public final String toString() {
      return "NetworkStateError";
   }

   public NetworkStateError(String s, int i) {
      super(s, i);
   }
}

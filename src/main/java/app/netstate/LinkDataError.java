/*
 * Singleton marker passed to Insights.reportThrowable when parsing link properties fails; every
 * LinkDataError compares equal and shares a fixed hash and name.
 */
package app.netstate;

import app.deeplink.DeepLinkMenuState;

public final class LinkDataError extends DeepLinkMenuState {

   public static final LinkDataError LINK_DATA_ERROR = new LinkDataError(
           "LinkDataError",
           8
   );

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      return !(obj instanceof LinkDataError) ? false : true;
   }

   @Override
   public final int hashCode() {
      return 2050882808;
   }

   @Override
   public final String toString() {
      return "LinkDataError";
   }

   public LinkDataError(String s, int i) {
      super(s, i);
   }
}

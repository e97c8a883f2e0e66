/*
 * Value holder that pairs a ClassifiedException with an ordered map of extra key/value details,
 * with equality, hashing and a debug string all built from both fields.
 */
package app.netstate;

import java.util.LinkedHashMap;

public final class EnrichedError {

   public final ClassifiedException throwable;
   public final LinkedHashMap keyValuePairs;

   public EnrichedError(
           ClassifiedException classifiedException,
           LinkedHashMap linkedHashMap
   ) {
      this.throwable = classifiedException;
      this.keyValuePairs = linkedHashMap;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof EnrichedError) {
            EnrichedError other = (EnrichedError) obj;
            // Map equality compares entries, so two errors whose maps hold the same pairs in a
            // different insertion order are still equal.
            if (throwable.equals(other.throwable) && keyValuePairs.equals(other.keyValuePairs)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Computed as 31 times the throwable hash plus the map hash, which stays consistent with
      // equals; a null field would throw here.
      return keyValuePairs.hashCode() + (this.throwable.hashCode() * 31);
   }

   @Override
   public final String toString() {
      return "EnrichedError(throwable=" +
              this.throwable +
              ", keyValuePairs=" +
              this.keyValuePairs +
              ')';
   }
}

/*
 * Turns a Bundle into FindSearchLocationFragmentArgs by reading the required searchOrigin entry,
 * and throws IllegalArgumentException when the key is missing or holds null.
 */
package app.searchflow

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import java.io.Serializable
import u8.NavArgs

data class FindSearchLocationFragmentArgs(val searchOrigin: SearchOrigin) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FindSearchLocationFragmentArgs {
            // The bundle gets this class's class loader first, so a custom Parcelable SearchOrigin
            // can be found when the bundle unparcels its values.
            bundle.classLoader = FindSearchLocationFragmentArgs::class.java.classLoader
            val __searchOrigin: SearchOrigin?
            if (bundle.containsKey("searchOrigin")) {
                // Java enums implement Serializable, so this test also passes for an enum
                // SearchOrigin, as the error message allows.
                if (Parcelable::class.java.isAssignableFrom(SearchOrigin::class.java) || Serializable::class.java.isAssignableFrom(
                        SearchOrigin::class.java
                    )
                ) {
                    __searchOrigin = bundle.get("searchOrigin") as SearchOrigin?
                } else {
                    throw UnsupportedOperationException(
                        SearchOrigin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but mapped to null is still an error.
                if (__searchOrigin == null) {
                    throw IllegalArgumentException("Argument \"searchOrigin\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"searchOrigin\" is missing and does not have an android:defaultValue")
            }
            return FindSearchLocationFragmentArgs(__searchOrigin)
        }
    }
}

/*
 * Navigation directions from the dine-in search results to the find-location screen, carrying an
 * optional SearchLocation as the "searchLocation" argument. The view model reads its saved state
 * under this same key, so the key string must stay in step on both sides.
 */
package app.dinein.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

data class ActionDineInSearchResultsFragmentToFindLocationFragment(val searchLocation: SearchLocation?) : NavDirections {
  override val actionId: Int
    get() = R.id.action_dineInSearchResultsFragment_to_findLocationFragment

  override val arguments: Bundle
    @Suppress("UNCHECKED_CAST")
    get() {
      val result = Bundle()
      // The type is checked at runtime: if SearchLocation is a Parcelable it is put as one,
      // otherwise as a Serializable; if it is neither, the bundle is returned without the
      // argument.
      if (Parcelable::class.java.isAssignableFrom(SearchLocation::class.java)) {
        result.putParcelable("searchLocation", this.searchLocation as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SearchLocation::class.java)) {
        result.putSerializable("searchLocation", this.searchLocation as Serializable?)
      }
      return result
    }
}

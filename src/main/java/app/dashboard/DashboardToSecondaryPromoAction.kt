/*
 * Navigation action from the dashboard to the secondary promo modal. arguments builds a new Bundle
 * holding the optional title and secondaryPromo, and equals, hashCode and toString use both
 * values.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.dashboard.SecondaryPromo
import com.selnonex.dairyqueen.production.R
import u8.NavDirections
import java.io.Serializable

public class DashboardToSecondaryPromoAction(
  public val title: String?,
  public val secondaryPromo: SecondaryPromo?,
) : NavDirections {
  override val actionId: Int = R.id.action_dashboardFragment_to_secondaryPromoModalFragment

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null title is still written, so the "title" key is always present in the bundle.
      result.putString("title", this.title)
      // As with title, a null promo is stored under its key. If SecondaryPromo is neither
      // Parcelable nor Serializable, the key is simply missing.
      if (Parcelable::class.java.isAssignableFrom(SecondaryPromo::class.java)) {
        result.putParcelable("secondaryPromo", this.secondaryPromo as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SecondaryPromo::class.java)) {
        result.putSerializable("secondaryPromo", this.secondaryPromo as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as DashboardToSecondaryPromoAction

    if (this.title != other.title) return false
    if (this.secondaryPromo != other.secondaryPromo) return false

    return true
  }

  override fun hashCode(): Int {
    var result = title?.hashCode() ?: 0
    result = 31 * result + (secondaryPromo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionDashboardFragmentToSecondaryPromoModalFragment(title=$title, secondaryPromo=$secondaryPromo)"
}

package app.actions

import androidx.annotation.DrawableRes
import com.selnonex.dairyqueen.production.R

/**
 * Callers may omit checkmarkId, which falls back to the filled check drawable.
 */
internal data class RedeemableAddedToOrderCardContent(
  @DrawableRes
  val checkmarkId: Int = R.drawable.check_filled,
  val addedString: String,
  val removeButtonText: String,
  val onClickRemove: () -> Unit,
) {
  /** The card with the filled check drawable, in the order the deal detail screen passes its texts. */
  constructor(addedString: String, removeButtonText: String, onClickRemove: () -> Unit) :
    this(R.drawable.check_filled, addedString, removeButtonText, onClickRemove)
}

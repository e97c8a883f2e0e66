/*
 * Holds the captured frame shown in place of the camera preview while a scanned code is looked up,
 * and whether it is shown.
 */
package app.scanreceipt

import android.graphics.Bitmap

class PlaceholderImageState(val image: Bitmap?, val isShown: Boolean) {
  /** Whether the frame shows, under the name the camera screen reads. */
  val isVisible: Boolean
    get() = isShown

  /**
   * Equal when image (null matching null) and isShown both match, which lets the state flow skip
   * emitting an identical placeholder.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaceholderImageState) return false
    if (image != other.image) return false
    if (isShown != other.isShown) return false
    return true
  }

  override fun hashCode(): Int {
    var result = image?.hashCode() ?: 0
    result = 31 * result + isShown.hashCode()
    return result
  }

  override fun toString(): String {
    return "PlaceholderImageState(image=" + image + ", isShown=" + isShown + ")"
  }
}

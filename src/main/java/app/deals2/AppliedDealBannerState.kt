/*
 * Holds countdown text, a warning flag, banner strings and a barcode-viewing callback for an
 * applied deal.
 */
package app.deals2

data class AppliedDealBannerState(
      val timer: String,
      val isWarning: Boolean,
      val activeDealText: String,
      val expiresInText: String,
      val viewActiveRedeemedDealBarcode: () -> Unit,
)

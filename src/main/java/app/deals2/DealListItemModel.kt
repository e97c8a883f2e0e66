/*
 * Describes one deal row: its id, display strings, image URL, applied status and the background it
 * uses.
 */
package app.deals2

import app.deals3.DealsPillContent
import app.loyalty.model.RedeemableBackground

/**
 * Name, expiration and pill content may be null, so consumers must handle their absence; the
 * remaining fields are always present.
 */
data class DealListItemModel(
      val id: String,
      val name: String?,
      val expiration: String?,
      val dealsPillContent: DealsPillContent?,
      val imageUrl: String,
      val isApplied: Boolean,
      val appliedDealText: String,
      val redeemableBackground: RedeemableBackground,
)

package dealsevents

import android.os.Bundle
import app.analytics3.BundledEvent

/**
 * The Firebase event of the deals list being shown: how many deals the user was offered (0 when
 * loading failed) and the signed-in member, if any.
 */
data class DealsViewedEvent(
    val dealsCount: Int,
    val memberId: String?,
) : BundledEvent {
    override fun getName(): String = "deals_viewed"

    override fun getExtras(): Bundle = Bundle().apply {
        putInt("deals_count", dealsCount)
        putString("member_id", memberId)
    }
}

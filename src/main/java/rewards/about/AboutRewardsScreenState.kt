package rewards.about

import androidx.compose.foundation.ScrollState
import com.selnonex.dairyqueen.R

/**
 * A null aboutContent is distinct from an empty list. Icons are drawable resource ids, and
 * scrollState keeps the scroll position.
 */
data class AboutRewardsScreenState(
    val toolBarTitle: String,
    val closeIcon: Int = R.drawable.ic_close_nav_highlight,
    val closeContentDescription: String,
    val onClosePressed: () -> Unit,
    val headerIcon: Int = R.drawable.ic_rewards_panda_logo,
    val headerIconContentDesc: String,
    val aboutContent: List<AboutContentListItem>?,
    val faqHeader: String,
    val faqDescription: String,
    val faqButtonText: String,
    val onFaqClick: () -> Unit,
    val scrollState: ScrollState
)

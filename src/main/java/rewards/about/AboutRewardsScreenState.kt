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
) {
    /**
     * The state under the about screen's own names (app/ui2/RewardsAboutScreenKt.AboutScreen): the
     * rewards title is what the header's rewards logo says, the list is [aboutContent], and the FAQ
     * box's heading ("still have questions") is [faqDescription] above [faqHeader].
     */
    constructor(
        toolBarTitle: String,
        closeButtonDescription: String,
        onClosePressed: () -> Unit,
        rewardsTitle: String,
        contentListItems: List<AboutContentListItem>?,
        faqAbout: String,
        faqHeader: String,
        faqButtonText: String,
        onFaqClick: () -> Unit,
        scrollState: ScrollState,
    ) : this(
        toolBarTitle = toolBarTitle,
        closeContentDescription = closeButtonDescription,
        onClosePressed = onClosePressed,
        headerIconContentDesc = rewardsTitle,
        aboutContent = contentListItems,
        faqHeader = faqHeader,
        faqDescription = faqAbout,
        faqButtonText = faqButtonText,
        onFaqClick = onFaqClick,
        scrollState = scrollState,
    )

    val rewardsTitle: String
        get() = headerIconContentDesc

    val contentListItems: List<AboutContentListItem>?
        get() = aboutContent

    val faqAbout: String
        get() = faqDescription
}

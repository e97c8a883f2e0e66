package referral

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.FanReferralContent
import app.account.FanReferralRepository
import app.location3.ContextHolder
import app.referral.FanReferralShareState
import com.selnonex.dairyqueen.common.domain.user.User
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The share screen's texts: the cached fan referral content with the signed-in user's referral code, and the user's
 * share link once Branch has made it.
 */
class FanReferralShareViewModel(
    fanReferralRepository: FanReferralRepository,
    userRepository: AccountRepository,
    contextHolder: ContextHolder,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        shareState(fanReferralRepository.getCachedContent(), userRepository.userState.currentValue)
    )
    val state: StateFlow<FanReferralShareState> = mutableState.asStateFlow()

    init {
        // The first commit's fetchUserShareLink (app/links/MultiRoleHolder.kt:979-1309, Branch's getShortUrl inlined):
        // a private Branch short link whose deep link path is the app's invite with the user's referral code.
        viewModelScope.launch(Dispatchers.IO) {
            val metadata = ContentMetadata()
                .addCustomMetadata("\$deeplink_path", "treatshop://invite?referralcode=" + mutableState.value.referralCode)
            val shareLink = BranchUniversalObject()
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PRIVATE)
                .setContentMetadata(metadata)
                .getShortUrl(contextHolder.context, LinkProperties())
            mutableState.update { it.copy(shareLink = shareLink) }
        }
    }

    private fun shareState(content: FanReferralContent, user: User?) = FanReferralShareState(
        headerLineOne = content.shareScreenHeader,
        headerLineTwo = content.shareScreenHeaderLine2,
        headerDescription = content.shareScreenDescription,
        instructionsHeader = content.instructionsHeader,
        shareInstructionsStep1 = content.shareInstructionsStep1,
        shareInstructionsStep2 = content.shareInstructionsStep2,
        shareInstructionsStep3 = content.shareInstructionsStep3,
        shareInstructionsStep4 = content.shareInstructionsStep4,
        shareInstructionsStep5 = content.shareInstructionsStep5,
        shareMessageSubject = content.shareMessageSubject,
        shareMessage = content.shareMessage,
        referralCode = user?.fanReferralCode,
        userName = user?.firstName,
        shareLink = null,
        termsConditionsUrl = null,
        referralDisclaimer = content.referralDisclaimer,
    )

    /**
     * The share button was tapped; the screen opens the system's share sheet itself. The view model
     * keeps nothing of it (it holds no tracker).
     */
    fun onShareButtonClick() {
    }
}

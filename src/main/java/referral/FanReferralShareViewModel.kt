package referral

import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.FanReferralContent
import app.account.FanReferralRepository
import app.referral.FanReferralShareState
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The share screen's texts: the cached fan referral content with the signed-in user's referral code. */
class FanReferralShareViewModel(
    fanReferralRepository: FanReferralRepository,
    userRepository: AccountRepository,
) : ViewModel() {
    private val mutableState = MutableStateFlow(
        shareState(fanReferralRepository.getCachedContent(), userRepository.userState.currentValue)
    )
    val state: StateFlow<FanReferralShareState> = mutableState.asStateFlow()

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

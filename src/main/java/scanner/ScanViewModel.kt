package scanner

import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.LoyaltyRewardsRepository
import com.selnonex.dairyqueen.common.domain.user.User
import kotlinx.coroutines.flow.Flow

/**
 * The in-store scan screen's (ScanFragment's) view model: the signed-in fan, whose code the register scans, and the
 * fan's points, as the loyalty repository holds them.
 */
class ScanViewModel(
    private val userRepository: AccountRepository,
    redeemablesRepository: LoyaltyRewardsRepository,
) : ViewModel() {

    /** The signed-in fan, or null when nobody is signed in. */
    val user: User?
        get() = userRepository.getUserState().value

    /** The fan's points, null until the loyalty account has loaded. */
    val points: Flow<Int?> = redeemablesRepository.observePointsForLinkedUser()
}

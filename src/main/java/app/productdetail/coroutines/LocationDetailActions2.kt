/*
 * Runs one of four taps on the location detail screen, picked by kind: 0 dials the restaurant's
 * phone, 1 opens its address in a map, 2 asks the user to confirm making it the favorite store,
 * and any other kind starts ordering from it. The confirming paths build a TwoButtonBottomSheet
 * whose TwoButtonSheetCallback carries the restaurant and a matching kind, so the real work
 * happens only when the sheet calls back. Each tap reads the fragment at that moment, and
 * requireActivity and getString need it attached.
 */
package app.productdetail.coroutines

import androidx.lifecycle.viewModelScope
import app.cart3.InProgressCart
import app.compose3.TwoButtonBottomSheet
import app.support.PhoneNumberFormatter
import app.ui.deals.NavigationIntents
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.features.locationdetail.LocationDetailFragment
import com.selnonex.dairyqueen.production.R
import g0.z0_2
import kotlinx.coroutines.launch

class LocationDetailActions2(
    private val fragment: LocationDetailFragment,
    private val restaurant: Restaurant,
    private val kind: Int,
) : (() -> Unit) {
    override fun invoke() {
        when (kind) {
            0 -> {
                // A null phone ends the tap with no action. Otherwise every character that matches
                // PhoneNumberFormatter.nonPhoneCharsPattern is removed before dialing, so only the
                // characters the pattern does not match reach the dialer.
                val phoneNumber = restaurant.phone?.replace(PhoneNumberFormatter.nonPhoneCharsPattern, "") ?: return
                NavigationIntents.dialPhone(
                    fragment.requireActivity(),
                    phoneNumber.toString()
                )
                return
            }

            1 -> {
                val address = restaurant.address3
                // A null, empty or whitespace-only address opens nothing.
                if (address != null && !address.isBlank()) {
                    NavigationIntents.openMap(fragment.requireActivity(), address)
                }
                return
            }

            2 -> {
                // Without a location id there is nothing to store as the favorite, so no sheet
                // appears; ViewModel.changeFavoriteLocation also returns early on a null id.
                if (restaurant.locationId != null) {
                    val actionClickTitle = fragment.getString(R.string.location_detail_change_fav_title)
                    val actionRestaurantAddressClick = fragment.getString(R.string.location_detail_change_fav_subtitle)
                    val actionRestaurantWebLinkClick = fragment.getString(R.string.location_detail_change_fav_yes)
                    val actionBackPress = fragment.getString(R.string.location_detail_change_fav_no)
                    val existingUserSelectLocationAlertSheetListener =
                        TwoButtonSheetCallback(fragment, restaurant, 0)
                    val componentConfigurationContext = fragment
                        .getSelectedTheme
                        .theme
                    val existingUserSelectLocationAlertSheet = TwoButtonBottomSheet(
                        existingUserSelectLocationAlertSheetListener,
                        componentConfigurationContext
                    )
                    // The sheet gets the four strings just read under titleKey, subTitleKey,
                    // primaryButtonKey and secondaryButtonKey; both sheets in this method use the
                    // same keys.
                    existingUserSelectLocationAlertSheet.arguments = z0_2.e(
                        "titleKey", actionClickTitle,
                        "subTitleKey", actionRestaurantAddressClick,
                    ).apply {
                        putString("primaryButtonKey", actionRestaurantWebLinkClick)
                        putString("secondaryButtonKey", actionBackPress)
                    }
                    existingUserSelectLocationAlertSheet.r(
                        fragment.childFragmentManager,
                        "ComposeTwoButtonBottomSheet"
                    )
                }
                return
            }

            else -> {
                // Confirmation is needed only when the cart is an InProgressCart with at least one
                // item; a null cart, any other cart type or an empty item list skips the sheet.
                val inProgressCart = fragment.getViewModel().cartRepository.cartWithRestaurant.value as? InProgressCart
                val cartItems = inProgressCart?.cart?.items
                if (cartItems != null && !cartItems.isEmpty()) {
                    val actionClickTitle = fragment.getString(R.string.find_location_changing_your_location)
                    val actionRestaurantAddressClick =
                        fragment.getString(R.string.find_location_changing_the_dq_location_you_are_ordering_from_may_affect_some_of_the_items_in_your_bag)
                    val actionRestaurantWebLinkClick = fragment.getString(R.string.find_location_yes_continue)
                    val actionBackPress = fragment.getString(R.string.find_location_no_back_to_my_order)
                    val existingUserSelectLocationAlertSheetListener =
                        TwoButtonSheetCallback(fragment, restaurant, 1)
                    val componentConfigurationContext = fragment
                        .getSelectedTheme
                        .theme
                    val existingUserSelectLocationAlertSheet = TwoButtonBottomSheet(
                        existingUserSelectLocationAlertSheetListener,
                        componentConfigurationContext
                    )
                    existingUserSelectLocationAlertSheet.arguments = z0_2.e(
                        "titleKey", actionClickTitle,
                        "subTitleKey", actionRestaurantAddressClick,
                    ).apply {
                        putString("primaryButtonKey", actionRestaurantWebLinkClick)
                        putString("secondaryButtonKey", actionBackPress)
                    }
                    existingUserSelectLocationAlertSheet.r(
                        fragment.childFragmentManager,
                        "ComposeTwoButtonBottomSheet"
                    )
                } else {
                    // With an empty bag the location change runs at once in viewModelScope, the
                    // same PdpSuspendLambda that the sheet's kind-1 callback launches.
                    val viewModel = fragment.getViewModel()
                    viewModel.viewModelScope.launch(
                        block = PdpSuspendLambda(viewModel, restaurant, null),
                    )
                }
                return
            }

        }
    }

    /**
     * Builds the same object with the first two arguments swapped; callers use both orders.
     */
    constructor(restaurant: Restaurant, fragment: LocationDetailFragment, kind: Int) :
        this(fragment, restaurant, kind)
}

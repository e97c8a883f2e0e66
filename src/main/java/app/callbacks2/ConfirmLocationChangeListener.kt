package app.callbacks2

import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapFragment

/**
 * The map's "changing your location" sheet (FindLocationMapActionLambda kind 2): with items in the bag, only the
 * primary button ("yes, continue") selects [restaurant], forcing the switch; the secondary one just closes the sheet.
 */
class ConfirmLocationChangeListener(
    private val fragment: FindLocationMapFragment,
    private val restaurant: RestaurantDisplayModel,
) : ItemListener {
    override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
        fragment.viewModel.selectRestaurant(restaurant, true)
        twoButtonBottomSheet.dismiss()
    }

    override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
        twoButtonBottomSheet.dismiss()
    }
}

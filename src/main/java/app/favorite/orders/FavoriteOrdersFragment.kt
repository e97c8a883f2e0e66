package app.favorite.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import app.ui.deals.BundleFactory
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import javax.inject.Inject
import theme.ThemeState

/**
 * The order itself travels in the fragment's arguments, not in a field set by the caller.
 */
class FavoriteOrdersFragment : HiltFragmentBase() {

    @Inject
    lateinit var getSelectedTheme: ThemeState

    /**
     * Null until the content first composes, and stays null when the argument is absent.
     */
    var favoriteOrder: FavoriteOrder? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(g3_2.a)

        setContent {
            FavoriteOrdersContent(this@FavoriteOrdersFragment).Content()
        }
    }

    /** Closes the sheet. */
    fun close() {
        dismiss()
    }

    /** Close: the sheet goes away with no result. */
    fun onSheetDismissed() {
        close()
    }

    /** Delete: hands the order to the opener under "DeleteFavoriteOrder" (which asks to confirm), then closes. */
    fun showDeleteDialog() {
        parentFragmentManager.setFragmentResult("DeleteFavoriteOrder", BundleFactory.create("favoriteOrder" to favoriteOrder))
        close()
    }

    /** Add to order: hands the order to the opener under "AddFavoriteToCart", then closes. */
    fun addFavoriteOrderToCart() {
        parentFragmentManager.setFragmentResult("AddFavoriteToCart", BundleFactory.create("favoriteOrder" to favoriteOrder))
        close()
    }
}

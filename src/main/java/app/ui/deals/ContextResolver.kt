package app.ui.deals

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import options.ChosenOption
import options.collectSelectedOptions

/** Static helpers the screens call by this name. */
object ContextResolver {

    /**
     * A nav controller for a composable nav host, with the composable and dialog navigators that
     * rememberNavController adds (graphs use the controller's own graph navigator); the sign-up
     * host restores its saved state into it.
     */
    @JvmStatic
    fun createNavController(context: Context): NavHostController =
        NavHostController(context).apply {
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
        }

    /** The options chosen in [groups], nested ones included (options.collectSelectedOptions). */
    @JvmStatic
    fun collect(groups: List<ProductOptionGroup>): List<ChosenOption> = collectSelectedOptions(groups)

    /** How many options were chosen. */
    @JvmStatic
    fun count(options: List<ChosenOption>): Int = options.size
}

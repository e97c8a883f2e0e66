package app.product

import app.dashboard.DashboardViewModel
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a product by its id from a screen's view model; [kind] 6 is the dashboard's (a promo or a
 * deep link naming a product).
 */
class OpenProductCoroutine(
    private val owner: Any,
    private val productId: String,
    private val viewOrigin: ProductViewOrigin,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            6 -> (owner as DashboardViewModel).openProductNow(productId, viewOrigin)
            else -> throw IllegalStateException("No product opener $kind")
        }
    }
}

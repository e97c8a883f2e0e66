/*
 * Composable callback that shows one of several screen parts, chosen by kind, and passes each the
 * same onClick. Kinds 0 and 1 both show BaseRecyclerAdapter, 4 shows an action button, and 5 a
 * titled app bar. Any kind above 5, or below 0, shows the dispatch screen.
 */
package app.compose.lambda

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.deals.ActionButton
import app.ui.deals.IconKt
import app.ui.deals.StringLoader
import app.screens.ComposeSlotHolder
import app.screens.DispatchScreen
import app.screens.VoucherDialogContent
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import com.selnonex.dairyqueen.production.R

class ScreenActionLambda(
    private val kind: Int,
    private val onClick: () -> Unit
) : (Composer?, Int) -> Unit {
    // The first argument is not used
    constructor(ignored: Int, kind: Int, onClick: () -> Unit) : this(kind, onClick)

    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        when (kind) {
            0 -> {
                BaseRecyclerAdapter(onClick = onClick)
            }
            1 -> {
                BaseRecyclerAdapter(onClick = onClick)
            }
            2 -> {
                VoucherDialogContent(onClick = onClick)
            }
            3 -> {
                ComposeSlotHolder(onClick = onClick)
            }
            4 -> {
                // uppercase() with no locale argument uses locale-invariant rules, so the label
                // does not change with the device language.
                val actionText = StringLoader.load(R.string.widget_okay).uppercase()
                ActionButton(actionText = actionText, onClick = onClick)
            }
            5 -> {
                // The close icon is the bar's leading action, and tapping it calls onClick.
                AppBarComponents.titleBar(
                    titleText = StringLoader.load(R.string.recent_orders_recent_orders),
                    leadingAction = AppBarAction(
                        drawable = IconKt.load(R.drawable.ic_close, 0),
                        contentDescription = StringLoader.load(R.string.toolbar_close),
                        onClick = onClick,
                        isInlineMode = true,
                    ),
                )
            }
            else -> {
                DispatchScreen(onClick = onClick)
            }
        }
    }
}

package app.compose3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2

import bottomsheet.BaseBottomSheetFragment

import com.selnonex.dairyqueen.production.R

import app.network.f_2

import theme.DqTheme

/**
 * listener and theme come only from the constructor; the four texts come from the arguments
 * bundle. The system recreates a shown sheet (rotation, process restore) through the no-argument
 * constructor, without them: the sheet then closes.
 */
class TwoButtonBottomSheet(
    @JvmField val listener: ItemListener?,
    @JvmField val theme: DqTheme?
) : BaseBottomSheetFragment() {
    constructor() : this(null, null)

    @JvmField var title: String? = null
    @JvmField var subTitle: String? = null
    @JvmField var primaryButton: String? = null
    @JvmField var secondaryButton: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Recreated by the system: the listener went with the screen that showed the sheet.
        if (listener == null) dismiss()
        // With no arguments set, all four texts stay null.
        arguments?.let { bundle2 ->
            title = bundle2.getString("titleKey")
            subTitle = bundle2.getString("subTitleKey")
            primaryButton = bundle2.getString("primaryButtonKey")
            secondaryButton = bundle2.getString("secondaryButtonKey")
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View = layoutInflater.inflate(R.layout.view_compose_two_button_bottom_sheet, viewGroup, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The layout root must be a ComposeView, or this cast throws ClassCastException.
        val view2 = view as ComposeView
        view2.setViewCompositionStrategy(g3_2.a)
        view2.setContent(f_2(SectionLambda(this, 0), -351874352, true))
    }

    /** A listener by button (bottomsheet.DialogButtonClickListener) is told when the sheet closes. */
    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        (listener as? bottomsheet.DialogButtonClickListener)?.onDismiss(tag.orEmpty())
    }
}

/** Sets a shrunk composable lambda (a p3.f_2) as the view's content, through the runtime lambda it wraps. */
@Suppress("UNCHECKED_CAST")
private fun ComposeView.setContent(content: p3.f_2) {
    setContent(content.real() as @androidx.compose.runtime.Composable () -> Unit)
}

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
 * bundle.
 */
class TwoButtonBottomSheet(
    val listener: ItemListener,
    val theme: DqTheme
) : BaseBottomSheetFragment() {
    var title: String? = null
    var subTitle: String? = null
    var primaryButton: String? = null
    var secondaryButton: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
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
}

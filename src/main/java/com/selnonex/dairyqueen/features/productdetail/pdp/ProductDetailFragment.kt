package com.selnonex.dairyqueen.features.productdetail.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.di2.ActivityViewStates
import app.raldano.RaldaNoSheet
import app.navigation.HiltBaseFragment
import javax.inject.Inject
import results.FragmentResults
import theme.ThemeState

class ProductDetailFragment : HiltBaseFragment(4) {

    @Inject
    lateinit var viewModelFactory: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = viewModelFactory

    val productDetailViewModel: ProductDetailViewModel by viewModels()

    /**
     * Activity-scoped and built by the injected factory, so it is shared with other fragments in
     * the same activity.
     */
    private val secondaryViewModel: ActivityViewStates by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in onCreate rather than onCreateView, so the listener exists once per
        // fragment instance. The key must match the one the upsell result is sent with.
        FragmentResults.setResultListener(
            owner = this,
            requestKey = "UPSELL_CONFIRMATION_KEY",
            onResultCallback = { _, bundle -> productDetailViewModel.onUpsellConfirmed(bundle) },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Checked on every view creation, so the sheet can be shown again whenever the view is
        // recreated.
        if (productDetailViewModel.raldaNoUseCase.shouldConfirmLocation())
            RaldaNoSheet().show(
                childFragmentManager,
                "RaldaNoBottomSheet"
            )

        return ComposeView(requireContext()).apply {
            setContent {
                ProductDetailScreen(productDetailViewModel::onBackPressed)
            }
        }
    }
}

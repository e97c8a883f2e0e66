package com.selnonex.dairyqueen.features.productdetail.pdp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.di2.ActivityViewStates
import app.raldano.RaldaNoSheet
import app.navigation.HiltBaseFragment
import app.productdetail.PopBack
import app.productdetail.ProductDetailContent2
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selnonex.dairyqueen.R
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import kotlinx.coroutines.launch
import h3.s_2
import productdetail.ProductDetailEvent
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
        // Checked on every view creation; the sheet is shown again only when one is not already
        // present.
        if (productDetailViewModel.raldaNoUseCase.shouldConfirmLocation() &&
            childFragmentManager.findFragmentByTag("RaldaNoBottomSheet") == null
        )
            RaldaNoSheet().show(
                childFragmentManager,
                "RaldaNoBottomSheet"
            )

        return customizationHost(ComposeView(requireContext()).apply {
            setContent {
                ProductDetailContent2(this@ProductDetailFragment, this, 0)(s_2.of(currentComposer), 0)
            }
        })
    }

    /** The screen's view inside a frame that takes the customization sheet above it ([showCustomization]). */
    private fun customizationHost(content: View): View =
        FrameLayout(requireContext()).apply {
            id = R.id.fragmentContainer
            addView(content)
        }

    /**
     * The customization sheet shows while a level of option groups is open (Customize or a choice
     * card, [ProductDetailViewModel.expandedGroups]) and goes once the last level is closed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                productDetailViewModel.expandedGroups.collect { showCustomization(it.isNotEmpty()) }
            }
        }
    }

    /** Adds or removes the customization sheet, a child that shares this screen's view model. */
    private fun showCustomization(open: Boolean) {
        val sheet = childFragmentManager.findFragmentByTag(CUSTOMIZATION_TAG)
        if (open && sheet == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, ProductCustomizationFragment(), CUSTOMIZATION_TAG)
                .commit()
        } else if (!open && sheet != null) {
            childFragmentManager.beginTransaction().remove(sheet).commit()
        }
    }

    /** The nutrition link: the allergen and nutrition page (by restaurant and country) opens in the browser. */
    fun onNutritionalLinkClicked() {
        val url = productDetailViewModel.allergenModalFlow.value.allergenNutritionPageUrl ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * The screen's events: leaving the screen (back, the upsell added or dismissed) goes up; the
     * product added to the cart has no visible effect (the upsell sheet or PopBack follows).
     */
    fun handleEvents(event: ProductDetailEvent) {
        when (event) {
            is PopBack -> findNavController().navigateUp()
        }
    }

    private companion object {
        const val CUSTOMIZATION_TAG = "ProductCustomization"
    }
}

/*
 * Drives one level of a nested product option customization screen. It reads group ids, a title
 * and an allergens flag from its arguments, then wires the toolbar, the clear dialog, the done
 * button and back handling. The controller's listener changes option selection flags in place, and
 * most selection changes end with refreshSummary on a ProductDetailViewModel scoped to the
 * product_detail_navigation back stack entry, so every customize level shares one model. Each
 * summary emission rebuilds the shown groups, the price and calorie text, and the selectedOptions
 * snapshot that a back press hands to OptionSelections.reset.
 */
package com.selnonex.dairyqueen.features.productdetail.customize

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.z0_2
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductDetailViewModel
import com.selnonex.dairyqueen.production.R
import options.OptionGroup
import selection.OptionSelections
import ui.AllergensBottomSheetFragment

class ProductCustomizeFragment : BaseFragment(R.layout.fragment_product_customize) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every view of the layout is required; a missing one fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
        ViewBindings.findChildViewById<FrameLayout>(view, R.id.doneContainer)
            ?: throw missingView(R.id.doneContainer)
        val doneCustomizingBtn =
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.doneCustomizingBtn)
                ?: throw missingView(R.id.doneCustomizingBtn)
        val priceA = ViewBindings.findChildViewById<TextView>(view, R.id.priceA)
            ?: throw missingView(R.id.priceA)
        val priceB = ViewBindings.findChildViewById<TextView>(view, R.id.priceB)
            ?: throw missingView(R.id.priceB)
        val productCustomizeRecycler =
            ViewBindings.findChildViewById<EpoxyRecyclerView>(view, R.id.productCustomizeRecycler)
                ?: throw missingView(R.id.productCustomizeRecycler)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
            ?: throw missingView(R.id.toolbar)

        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        toolbar.setNavigationContentDescription(R.string.toolbar_back)

        // asStringList turns a missing argument, or a list with any non-String element, into an
        // empty list, so later code never handles null ids.
        val parentGroupIds = arguments?.get("PARENT_GROUP_ID").asStringList()

        val optionGroupIds = arguments?.get("OPTION_GROUP_ID").asStringList()

        val title = arguments?.getString("TITLE")

        val shouldShowAllergensModal = arguments?.getBoolean("SHOW_ALLERGENS_MODAL") ?: false


        if (shouldShowAllergensModal) {
            // The flag is cleared in the arguments bundle before the sheet is shown, so when this
            // view is created again from the same arguments the modal does not reappear.
            arguments?.putBoolean("SHOW_ALLERGENS_MODAL", false)
            AllergensBottomSheetFragment().show(
                childFragmentManager,
                "AllergensBottomSheetFragment"
            )
        }

        toolbar.title = title
        toolbar.inflateMenu(R.menu.product_customize_clear)

        // Takes the first item of the inflated clear menu, so that menu must hold at least one
        // item; the item is later passed to customizeDisplay as showClearButton.
        val clearButton = toolbar.menu.getItem(0)
        toolbar.setOnMenuItemClickListener {
            val productClearDialog = ProductClearDialog(requireContext()) {
                navController().popBackStack(R.id.pdpFragment, inclusive = false)
                // parentGroupIds is carried unchanged into every deeper level, so a clear from any
                // depth covers the groups the first level was opened with.
                getViewModel().clearChanges(parentGroupIds)
            }
            productClearDialog.show()
            true
        }

        val productCustomizeController = ProductCustomizeController(
            object : ProductCustomizeController.Listener {
                override fun onSingleSelected(clickedOption: ProductOption, group: OptionGroup) {
                    val viewModel = getViewModel()
                    // Toggles the clicked option and deselects all others, resetting the child groups of deselected options
                    group.options?.forEach { option ->
                        if (option.id == clickedOption.id) {
                            // Clicking the selected option deselects it and resets its child
                            // groups, leaving none selected; clicking an unselected one selects it
                            // while every sibling is deselected and reset.
                            option.isSelected = !clickedOption.isSelected
                            if (!option.isSelected) {
                                option.childGroups?.forEach { it.reset() }
                            }
                        } else {
                            option.isSelected = false
                            option.childGroups?.forEach { it.reset() }
                        }
                    }
                    viewModel.refreshSummary()
                }

                override fun onMultiSelected(clickedOption: ProductOption, group: OptionGroup) {
                    val viewModel = getViewModel()
                    val maxSelections = group.maxSelections
                    // A null maxSelections or a value of 1 applies no cap here. The count is
                    // checked before selecting, so at the cap only a deselect changes anything.
                    if (!clickedOption.isSelected && maxSelections != null && maxSelections > 1) {
                        val selectedCount = group.options?.count { it.isSelected } ?: 0
                        if (selectedCount >= maxSelections) {
                            return
                        }
                    }
                    // With maxSelections 3 and three selected, clicking an unselected option
                    // returns above, while clicking a selected one drops the count to two.
                    clickedOption.isSelected = !clickedOption.isSelected
                    viewModel.refreshSummary()
                }

                override fun onQuantityChanged(
                    clickedOption: ProductOption,
                    group: OptionGroup,
                    quantity: Int
                ) {
                    val viewModel = getViewModel()
                    clickedOption.quantity = quantity
                    // A quantity of 0 marks the option unselected; any other value, negatives
                    // included, marks it selected.
                    clickedOption.isSelected = quantity != 0
                    viewModel.refreshSummary()
                }

                override fun onSingleStepIntoOption(
                    clickedOption: ProductOption,
                    group: OptionGroup
                ) {
                    val viewModel = getViewModel()
                    // Unlike onSingleSelected, this always leaves the clicked option selected and
                    // does not reset the child groups of the others.
                    group.options?.forEach { option ->
                        option.isSelected = option.id == clickedOption.id
                    }
                    viewModel.refreshSummary()
                    // The clicked option's child group ids become the next level's
                    // OPTION_GROUP_ID, while title and parentGroupIds pass through unchanged; an
                    // option with no child groups gives an empty list.
                    z0_2.Z(
                        navController(),
                        R.id.action_global_productCustomize,
                        createArgs(
                            title,
                            clickedOption.childGroups?.map { it.id } ?: emptyList(),
                            parentGroupIds
                        )
                    )
                }

                override fun onMultiStepIntoOption(
                    clickedOption: ProductOption,
                    group: OptionGroup
                ) {
                    val viewModel = getViewModel()
                    val maxSelections = group.maxSelections
                    // At the cap the option stays as it was and no refresh happens, but Z is still
                    // called below. With maxSelections 2 and two selected, clicking a third option
                    // changes nothing yet still passes its child groups on.
                    if (maxSelections != null && maxSelections > 1) {
                        val selectedCount = group.options?.count { it.isSelected } ?: 0
                        if (selectedCount < maxSelections) {
                            clickedOption.isSelected = true
                            viewModel.refreshSummary()
                        }
                    } else {
                        clickedOption.isSelected = true
                        viewModel.refreshSummary()
                    }
                    z0_2.Z(
                        navController(),
                        R.id.action_global_productCustomize,
                        createArgs(
                            title,
                            clickedOption.childGroups?.map { it.id } ?: emptyList(),
                            parentGroupIds
                        )
                    )
                }

                override fun onOptionInfoClicked(clickedOption: ProductOption, group: OptionGroup) {
                    // Uses the child groups of detailOption() rather than of the clicked option,
                    // and changes no selection state or summary.
                    val detailOption = clickedOption.detailOption()
                    z0_2.Z(
                        navController(),
                        R.id.action_global_productCustomize,
                        createArgs(
                            title,
                            detailOption.childGroups?.map { it.id } ?: emptyList(),
                            parentGroupIds
                        )
                    )
                }

            }
        )
        productCustomizeRecycler.setController(productCustomizeController)
        getViewModel().summary.observe(viewLifecycleOwner, Observer { productSummary ->
            val groupIds = ArrayList(optionGroupIds)
            // Once any id here is a summary child group, every id in groupIds must be found in
            // childGroups, since first throws otherwise. Example: [A], where A has non-free
            // selected options x and y, becomes [A, x, y].
            if (groupIds.intersect(productSummary.childGroupIds).isNotEmpty()) {
                groupIds.addAll(groupIds.flatMap { groupId ->
                    productSummary.childGroups
                        .first { childGroup -> childGroup.id == groupId }
                        .nonFreeSelectedOptions.map { option -> option.id }
                })
            }
            // Rebuilt on every summary emission, so it reflects the latest selection for these
            // ids; the back press handler reads it.
            selectedOptions = ArrayList(productSummary.getSelectedOptions(groupIds))

            priceA.text = productSummary.subTotal
            priceB.text = productSummary.totalCal

            getViewModel().customizeDisplay(
                showClearButton = clearButton,
                groupIds = groupIds,
                controller = productCustomizeController
            )
        })
        doneCustomizingBtn.setOnClickListener {
            navController().navigateUp()
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view; created enabled,
        // it takes back presses while the view exists.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // selectedOptions is null until the first summary emission, in which case nothing
                // is reset; the done button and toolbar up arrow navigate without this reset.
                selectedOptions?.let { OptionSelections.reset(it) }

                navController().i()
            }
        })
    }

    /**
     * Lazy so the graph's back stack entry is looked up only on first view model use;
     * getBackStackEntry throws IllegalArgumentException if that graph is not on the back stack.
     */
    private val navBackStackEntry = lazy {
        findNavController().getBackStackEntry(
            R.id.product_detail_navigation
        )
    }

    /**
     * Both the store and the Hilt factory come from the same graph entry, so every customize level
     * gets one shared ProductDetailViewModel while that graph stays on the stack.
     */
    private val viewModelLazy = createViewModelLazy(
        viewModelClass = ProductDetailViewModel::class,
        storeProducer = { navBackStackEntry.value.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), navBackStackEntry.value) }
    )

    fun getViewModel() =
        viewModelLazy.value

    var selectedOptions: ArrayList<Any>? = null

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun Any?.asStringList(): List<String> {
            return if (this is List<*> && this.all { it is String }) {
                this as List<String>
            } else emptyList()
        }

        /**
         * Keys must match those read in onViewCreated; a null list is stored as null and read back
         * as an empty list.
         */
        fun createArgs(
            title: String?,
            list: List<String>?,
            parentGroupIds: List<*>
        ): Bundle {
            return bundleOf(
                "OPTION_GROUP_ID" to list,
                "PARENT_GROUP_ID" to parentGroupIds,
                "TITLE" to title
            )
        }

        fun createArgsWithAllergens(
            targetGroupIds: List<*>,
            title: String?,
            shouldShowAllergensModal: Boolean
        ): Bundle {
            // Both group keys get the same list, so at this first level parentGroupIds equals the
            // shown groups; only this builder sets SHOW_ALLERGENS_MODAL.
            return bundleOf(
                "OPTION_GROUP_ID" to targetGroupIds,
                "PARENT_GROUP_ID" to targetGroupIds,
                "TITLE" to title,
                "SHOW_ALLERGENS_MODAL" to shouldShowAllergensModal
            )
        }
    }
}

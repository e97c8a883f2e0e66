/*
 * Builds the customization rows for a product's option groups. With one group, only that group's
 * rows appear. With several groups, each group gets a header, and rows follow only for groups
 * whose showOptions is set. Each option becomes an OptionModel whose state (quantity, single,
 * multi, or step-into) is chosen from the group's flags. User actions are forwarded to the
 * nullable Listener together with the option and its group, so they are dropped when no listener
 * is given. Assigning productOptionGroups triggers a rebuild, and the constructor flag asks Epoxy
 * to build models off the main thread.
 */
package com.selnonex.dairyqueen.features.productdetail.customize

import com.airbnb.epoxy.AsyncEpoxyController
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import mf.OptionGroup
import vi.GroupHeaderModel
import vi.OptionModel
import vi.OptionState
import vi.OptionStepListener
import vi.QuantityChangeListener
import vi.QuantityHeaderModel
import vi.QuantityHeaderState

/**
 * Displays the option groups of a product for customization. Models are built asynchronously.
 */
class ProductCustomizeController(
    val listener: Listener?
) : AsyncEpoxyController(true) {

    /**
     * The groups of options that are to be displayed
     */
    var productOptionGroups: List<OptionGroup> = emptyList()
        set(value) {
            // Every assignment requests a rebuild, even when the same list is assigned again.
            field = value
            requestModelBuild()
        }

    /**
     * Handles a list of [OptionGroup] showing a group header as the top level.
     */
    private fun setupForMultipleGroups(groups: List<OptionGroup>) {
        for (group in groups) {
            // Header ids come from the group name, so groups need distinct names to keep the ids
            // unique.
            GroupHeaderModel()
                .id("group-header:${group.name}")
                .group(group)
                .onClick { _ -> requestModelBuild() }
                .also { add(it) }

            // A group that is not showing its options contributes only its header.
            if (!group.showOptions) {
                continue
            }

            setupForSingleGroup(group)
        }
    }

    /**
     * Handles the display of processing a single group meaning no group header is required but if the
     * group is a quantity group then we will include the `quantity` header.
     */
    private fun setupForSingleGroup(group: OptionGroup) {
        // The header compares the total selected quantity with the required count. For example,
        // selected quantities of 2 and 1 with requiredQuantity 4 show 3 of 4. A null selection
        // counts as 0, and a null requirement counts as 1.
        if (group.isQuantity) {
            QuantityHeaderModel()
                .id("quantity-header")
                .state(
                    QuantityHeaderState(
                        quantity = group.selectedOptions()?.sumBy {
                            it.quantity
                        } ?: 0,
                        requiredQuantity = group.requiredQuantity ?: 1
                    )
                )
                .also { add(it) }
        }

        // The branch order matters. Quantity groups win first. Nested groups, or groups limited to
        // 1, are single-select. Any other limit of 1 or less (such as 0) skips the option. A null
        // limit or a limit of 2 or more gives multi-select.
        group.options?.forEach { option ->
            when {
                group.isQuantity -> setupOptionQuantitySelectOption(
                    option = option,
                    group = group
                )
                group.isNested || group.selectionLimit?.equals(1) == true -> setupSingleSelectOption(
                    option = option,
                    group = group
                )
                // return@forEach skips only this option, and the loop continues with the next one.
                group.selectionLimit?.let { it <= 1 } == true -> return@forEach
                else -> setupMultiSelectOption(
                    option = option,
                    group = group
                )
            }
        }
    }

    /**
     * Handles setting up an option for multiselection
     */
    private fun setupMultiSelectOption(option: ProductOption, group: OptionGroup) {
        // An option whose sub-groups include a nested one becomes a step-into row instead of a
        // selectable row.
        if (option.subGroups?.isNotEmpty() == true && option.subGroups.any { it.isNested }) {
            setupStepIntoOption(
                option = option,
                stepListener = object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onMultiStepIntoOption(productOption, group)
                    }
                }
            )
        } else {
            OptionModel()
                .id("multi-select:${option.name}")
                .state(
                    OptionState.Multi(
                        productOption = option,
                        isSelected = option.selected
                    )
                )
                .onSelect(object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onMultiSelected(productOption, group)
                    }
                })
                .onInfo(object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onOptionInfoClicked(productOption, group)
                    }
                })
                .onQuantity(null)
                .also { add(it) }
        }
    }

    /**
     * Handles setting up a quantity option
     */
    private fun setupOptionQuantitySelectOption(option: ProductOption, group: OptionGroup) {
        // Elvis binds tighter than >=, so this reads (sum ?: 0) >= (required ?: 0). For example,
        // selected quantities of 1 and 2 with requiredQuantity 3 are valid. With a null
        // requirement, any total is valid, since the default here is 0 rather than the header's 1.
        // The result is the same for every option in the group.
        val isValidSelection = group.selectedOptions()?.sumBy {
            it.quantity
        } ?: 0 >= group.requiredQuantity ?: 0

        OptionModel()
            .id("option-quantity:${option.name}")
            .state(
                OptionState.Quantity(
                    productOption = option,
                    isSelected = option.selected,
                    isValidSelection = isValidSelection,
                    minimum = group.minQuantity,
                    maximum = group.maxQuantity
                )
            )
            .onSelect(null)
            .onInfo(null)
            .onQuantity(object : QuantityChangeListener {
                override fun onChange(productOption: ProductOption, quantity: Int) {
                    listener?.onQuantityChanged(productOption, group, quantity)
                }
            })
            .also { add(it) }
    }

    /**
     * Handles setting up single-selection options
     */
    private fun setupSingleSelectOption(
        option: ProductOption,
        group: OptionGroup
    ) {
        // This is the same nested check as in multi-select, but it forwards to the single-select
        // step callback.
        if (option.subGroups?.isNotEmpty() == true && option.subGroups.any { it.isNested }) {
            setupStepIntoOption(
                option = option,
                stepListener = object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onSingleStepIntoOption(productOption, group)
                    }
                }
            )
        } else {
            OptionModel()
                .id("single-select:${option.name}")
                .state(
                    OptionState.Single(
                        productOption = option,
                        isSelected = option.selected
                    )
                )
                .onSelect(object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onSingleSelected(productOption, group)
                    }
                })
                .onInfo(object : OptionStepListener {
                    override fun onStep(productOption: ProductOption) {
                        listener?.onOptionInfoClicked(productOption, group)
                    }
                })
                .onQuantity(null)
                .also { add(it) }
        }
    }

    /**
     * Handles setting up an item that can be selected and has a set of sub option groups that need to be set up
     */
    private fun setupStepIntoOption(option: ProductOption, stepListener: OptionStepListener) {
        // Step-into rows respond only to selection; info and quantity handlers are cleared.
        OptionModel()
            .id("step-into:${option.name}")
            .state(
                OptionState.Step(
                    productOption = option,
                    isSelected = option.selected
                )
            )
            .onSelect(stepListener)
            .onInfo(null)
            .onQuantity(null)
            .also { add(it) }
    }

    /**
     * Builds the models for the current option groups.
     */
    override fun buildModels() {
        // Read once into a local so the size check and groups[0] see the same list even if the
        // property is reassigned during an asynchronous build.
        val groups = productOptionGroups

        when {
            // More than one group gives headers plus rows; exactly one group gives its rows with
            // no header; an empty list builds no models.
            groups.isNotEmpty() && groups.size > 1 -> setupForMultipleGroups(groups)
            groups.isNotEmpty() -> setupForSingleGroup(groups[0])
        }
    }

    /**
     * Every callback receives the option together with its group, so the receiver can update the
     * right group without a search.
     */
    interface Listener {
        fun onQuantityChanged(productOption: ProductOption, group: OptionGroup, quantity: Int)
        fun onSingleSelected(productOption: ProductOption, group: OptionGroup)
        fun onMultiSelected(productOption: ProductOption, group: OptionGroup)
        fun onOptionInfoClicked(productOption: ProductOption, group: OptionGroup)
        fun onMultiStepIntoOption(productOption: ProductOption, group: OptionGroup)
        fun onSingleStepIntoOption(productOption: ProductOption, group: OptionGroup)
    }
}

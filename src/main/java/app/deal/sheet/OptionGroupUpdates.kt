/*
 * Computes a new option-group list from a customization action by copying options with new
 * isSelected and quantity values. Options can carry nested modifier groups. Most actions find the
 * clicked group by id anywhere in that tree through mapNestedGroups, which applies onMatch to the
 * clicked option and onOther to the rest of its group. Size changes act only on top-level groups,
 * and any unknown action returns the given list as is.
 */
package app.deal.sheet

import app.ui.deals.ContextResolver
import app.ui2.ActionFactory
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * Multi-select toggles the clicked option: a selected one becomes unselected with quantity 0, and
 * an unselected one becomes selected with quantity 1. Single-select and step-into-single select
 * the clicked option and clear the rest of its group. A quantity change sets the quantity as given
 * and selects only when it is above 0. Step-into-multi always selects.
 */
object OptionGroupUpdates {

    /** Applies [action] to [optionGroups], returning a new list with updated selections. */
    fun applyAction(
        optionGroups: List<ProductOptionGroup>,
        action: ActionFactory,
    ): List<ProductOptionGroup> = when (action) {
        is OnClearClicked -> ContextResolver.resetSelections(optionGroups, false, action.ids)
        is OnMultiSelectClicked -> mapNestedGroupsSingle(optionGroups, action.group.id, action.clickedOption.optionId) { _, opt ->
            opt.copy(isSelected = !opt.isSelected, quantity = if (opt.isSelected) 0 else 1)
        }
        is OnSingleSelectClicked -> mapNestedGroups(optionGroups, action.group.id, action.clickedOption.optionId,
            onMatch = { _, opt -> opt.copy(isSelected = true, quantity = 1) },
            onOther = { _, opt -> opt.copy(isSelected = false, quantity = 0) },
        )
        is OnQuantitySelectChanged -> mapNestedGroupsSingle(optionGroups, action.group.id, action.clickedOption.optionId) { _, opt ->
            opt.copy(
                isSelected = action.quantity > 0,
                quantity = action.quantity,
            )
        }
        is OnStepIntoSingleClicked -> mapNestedGroups(optionGroups, action.group.id, action.clickedOption.optionId,
            onMatch = { _, opt -> opt.copy(isSelected = true, quantity = 1) },
            onOther = { _, opt -> opt.copy(isSelected = false, quantity = 0) },
        )
        is OnStepIntoMultiClicked -> mapNestedGroupsSingle(optionGroups, action.group.id, action.clickedOption.optionId) { _, opt ->
            opt.copy(isSelected = true, quantity = 1)
        }
        is OnCustomizeClicked -> {
            // If no group is found, or its options are null or empty, the list comes back
            // unchanged.
            val footprintGroup = ContextResolver.findCustomizableGroup(optionGroups)
            val firstOption = footprintGroup?.options?.firstOrNull()
            if (footprintGroup != null && firstOption != null) {
                // Only the first option is selected with quantity 1, and the other options keep
                // their state.
                mapNestedGroupsSingle(optionGroups, footprintGroup.id, firstOption.optionId) { _, opt ->
                    opt.copy(isSelected = true, quantity = 1)
                }
            } else {
                optionGroups
            }
        }
        is OnSizeChange -> optionGroups.map { group ->
            if (group.isSizeLayout) {
                // In size groups each option is selected exactly when its id equals the clicked
                // option's. Its modifiers are reset with all their group ids, and quantity is left
                // as it was.
                group.withOptions(
                    group.options?.map { opt ->
                        opt.copy(
                            isSelected = opt.optionId == action.clickedOption.optionId,
                            modifiers = opt.modifiers?.let { mods ->
                                ContextResolver.resetSelections(mods, false, mods.map { it.id })
                            },
                        )
                    },
                )
            } else {
                // Every option in non-size groups is deselected, and its modifiers are reset with
                // null ids.
                group.withOptions(
                    group.options?.map { opt ->
                        opt.copy(
                            isSelected = false,
                            modifiers = opt.modifiers?.let { mods ->
                                ContextResolver.resetSelections(mods, false, null)
                            },
                        )
                    },
                )
            }
        }
        else -> optionGroups
    }

    /**
     * Every group with targetGroupId, at any depth, is rewritten, but the options of a matching
     * group are not searched further. Example: target B/b2 in [A{a1 → [B{b1, b2}]}] rewrites b2
     * with onMatch and b1 with onOther, while a1 only gets new modifiers.
     */
    fun mapNestedGroups(
        groups: List<ProductOptionGroup>,
        targetGroupId: String,
        targetOptionId: String,
        onMatch: (ProductOptionGroup, ProductOption) -> ProductOption,
        onOther: (ProductOptionGroup, ProductOption) -> ProductOption,
    ): List<ProductOptionGroup> {
        return groups.map { group ->
            if (group.id == targetGroupId) {
                group.withOptions(
                    group.options?.map { opt ->
                        if (opt.optionId == targetOptionId) onMatch(group, opt) else onOther(group, opt)
                    },
                )
            } else {
                group.withOptions(
                    group.options?.map { opt ->
                        opt.copy(
                            modifiers = opt.modifiers?.let { mapNestedGroups(it, targetGroupId, targetOptionId, onMatch, onOther) },
                        )
                    },
                )
            }
        }
    }

    /**
     * onOther returns each option as it is, so only the clicked option changes.
     */
    fun mapNestedGroupsSingle(
        groups: List<ProductOptionGroup>,
        targetGroupId: String,
        targetOptionId: String,
        onMatch: (ProductOptionGroup, ProductOption) -> ProductOption,
    ): List<ProductOptionGroup> = mapNestedGroups(groups, targetGroupId, targetOptionId, onMatch) { _, opt -> opt }
}

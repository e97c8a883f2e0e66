/*
 * Models one option group of a product as a tree: each ProductOption can hold child
 * ProductOptionGroups in its modifiers, so most methods recurse through that tree. Layout and
 * display flags are computed once at construction from metadata and options, and are not written
 * to the parcel. Selection state lives in each option's isSelected and isDefault flags. Price,
 * completeness and single-choice lookups read that state, while copyRecursively builds a copy of
 * the tree reset to defaults.
 */
package com.selnonex.dairyqueen.common.domain.productdetail

import android.os.Parcelable
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import productoptions.collectOptions

@Parcelize
data class ProductOptionGroup(
    val id: String,
    val description: String,
    val chainModifierId: String,
    val minSelects: Int,
    val maxSelects: Int?,
    val minChoiceQuantity: Int,
    val maxChoiceQuantity: Int?,
    val minAggregateQuantity: Int?,
    val maxAggregateQuantity: Int?,
    val supportsChoiceQuantity: Boolean,
    val choiceQuantityIncrement: String?,
    val mandatory: Boolean,
    val metadata: List<OloMetaData>?,
    val options: List<ProductOption>?
) : Parcelable {

    /**
     * Only the first "web-layout" entry is compared, and null metadata yields false.
     */
    @IgnoredOnParcel
    val isSizeLayout: Boolean =
        metadata?.firstOrNull { it.key == "web-layout" }?.value == "size"

    @IgnoredOnParcel
    val isCustomizeLayout: Boolean =
        metadata?.firstOrNull { it.key == "web-layout" }?.value == "customize"

    /**
     * True only when there is exactly one option and that option has isCustomize set.
     */
    @IgnoredOnParcel
    val isSingleOption: Boolean =
        (options?.size ?: 0) == 1 && options?.find { it.isCustomize } != null

    @IgnoredOnParcel
    val hasOptionCollections: Boolean =
        options?.any { it.images?.isNotEmpty() == true } == true

    /**
     * Accepts either of two spellings of the "display" value, checking only the first "display"
     * entry.
     */
    @IgnoredOnParcel
    val isCupFee: Boolean = metadata?.find { it.key == "display" }?.value == "cupfee" ||
            metadata?.find { it.key == "display" }?.value == "Cup Fee"

    init {
        if (isCupFee) {
            val cupFeeOption = options?.firstOrNull()
        }
    }

    /**
     * Ids of the modifier groups under the first option only, built as a new list on each read and
     * empty when there are no options or modifiers.
     */
    val childGroupIds: ArrayList<String>
        get() {
            val option = options?.firstOrNull()
            return option?.modifiers.orEmpty().mapTo(ArrayList<String>()) { it.id }
        }

    /**
     * Begins with this group if it is required and has a selection, then recurses into selected
     * options that have exactly one modifier group. Any non-null result found later replaces the
     * earlier one, so a nested match takes priority over this group.
     */
    fun findSingleChoiceGroup(): ProductOptionGroup? {
        val selectedOptions = getSelectedOptions()
        var result: ProductOptionGroup? =
            this.takeIf { this.isRequired && this.getSelectedOptions().orEmpty().isNotEmpty() }

        selectedOptions
            ?.filter {
                it.modifiers.orEmpty().size == 1
            }
            ?.forEach { option ->
                option.modifiers?.forEach {
                    val modifier = it.findSingleChoiceGroup()
                    if (modifier != null) {
                        result = modifier
                    }
                }
            }
        return result
    }

    /**
     * Only selected options pass the filter, so the first test holds for a selected option that is
     * not a default. Otherwise the check recurses into that option's modifier groups.
     */
    fun hasPreselectedOption(): Boolean {
        return options?.filter {
            it.isSelected
        }?.any {
            it.isDefault != it.isSelected ||
                    it.modifiers?.any {
                        it.hasPreselectedOption()
                    } == true
        } ?: false
    }

    /**
     * Sums amount times quantity over getSelectableOptions. For example, options at 1.5 with
     * quantity 2 and 0.5 with quantity 1 give 3.5.
     */
    fun getTotalPrice(): Float {
        var price = 0F
        getSelectableOptions().forEach {
            price += it.cost.amount * it.quantity
        }
        return price
    }

    /**
     * Depth-first: each selected non-default option is followed by its own selectable descendants.
     * A default option's whole subtree is skipped, even if it contains non-default selections.
     */
    fun getSelectableOptions(): ArrayList<ProductOption> {
        return arrayListOf<ProductOption>().also { list ->
            options?.forEach { option ->
                if (option.isSelected && !option.isDefault) {
                    list.add(option)
                    val children: List<ProductOption> = option.modifiers?.flatMap {
                        it.getSelectableOptions()
                    } ?: emptyList()
                    list.addAll(children)
                }
            }
        }
    }

    /**
     * Unlike getSelectableOptions, this keeps default options too; whatever collectOptions returns
     * for an option's modifier groups is appended right after that option.
     */
    fun getSelectedOptionsWithChildren(): ArrayList<ProductOption> {
        return arrayListOf<ProductOption>().also { list ->
            options?.forEach { option ->
                if (option.isSelected) {
                    list.add(option)
                    val children = option.modifiers?.let { collectOptions(it) } ?: emptyList()
                    list.addAll(children)
                }
            }
        }
    }

    fun getSelectedOptions(): ArrayList<ProductOption>? {
        return options?.filterTo(ArrayList<ProductOption>()) {
            it.isSelected
        }
    }

    /**
     * Counts quantities in this group only, not in nested groups, and gives 0 when options is
     * null.
     */
    fun getSelectedQuantity(): Int {
        return getSelectedOptions()?.sumOf {
            it.quantity
        } ?: 0
    }

    fun getFirstSelectedOption(): ProductOption? =
        options?.firstOrNull {
            it.isSelected
        }

    /**
     * Ignores quantity and default status. Each modifier group adds its positive getTotalPrice, or
     * else its getPriceSum; for example, a 2.0 option whose modifier total is 0 but holds a
     * selected 0.5 default gives 2.5.
     */
    fun getPriceSum(): Float {
        var price = 0F
        getSelectedOptions()?.forEach {
            price += it.cost.amount
            it.modifiers?.forEach { modifier ->
                price += if (modifier.getTotalPrice() > 0) {
                    modifier.getTotalPrice()
                } else {
                    modifier.getPriceSum()
                }
            }
        }
        return price
    }

    /**
     * Non-required groups are always complete. With minAggregateQuantity 3 and choice quantities
     * supported, selected quantities 1 and 2 satisfy it. In both branches, every modifier group of
     * each selected option must also be complete.
     */
    fun isComplete(): Boolean {
        when {
            isRequired -> {
                val selectedOptions = getSelectedOptions() ?: emptyList<ProductOption>()
                return if (supportsChoiceQuantity && (minAggregateQuantity ?: 0) > 0) {
                    getSelectedQuantity() >= (minAggregateQuantity ?: 0) &&
                            selectedOptions.all { option ->
                                option.modifiers.isNullOrEmpty() || option.modifiers.all {
                                    it.isComplete()
                                }
                            }
                } else {
                    selectedOptions.isNotEmpty() &&
                            (selectedOptions.count() >= minSelects) &&
                            selectedOptions.all { option ->
                                option.modifiers.isNullOrEmpty() || option.modifiers.all {
                                    it.isComplete()
                                }
                            }
                }
            }
        }
        return true
    }

    // Deep copy in which every option's selection is reset to its default.
    fun copyRecursively(): ProductOptionGroup {
        val copiedOptions = options?.map { option ->
            val copiedModifiers = option.modifiers?.map { modifier ->
                modifier.copyRecursively()
            }
            // The data-class copy keeps every other field and resets selection to the default.
            option.copy(modifiers = copiedModifiers, isSelected = option.isDefault)
        }
        return copy(options = copiedOptions)
    }

    /**
     * A null minAggregateQuantity counts as 0, so only mandatory can then make the group required.
     */
    val isRequired: Boolean
        get() = mandatory || (minAggregateQuantity ?: 0) > 0
}

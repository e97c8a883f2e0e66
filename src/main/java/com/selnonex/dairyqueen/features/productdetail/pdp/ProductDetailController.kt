/*
 * Builds the product detail screen as an Epoxy model list from a menu product and its option
 * groups. The list holds a header, a description, an optional size picker, required and optional
 * option-group rows, combo and customization rows, a quantity picker and a nutrition row. Setting
 * errorValidation or productOptionGroups requests a rebuild. User actions reach the nullable
 * Listener through small adapter objects, and requiredFieldsPosition records where the
 * option-group section begins for the caller.
 */
package com.selnonex.dairyqueen.features.productdetail.pdp

import android.view.View
import colors.ColorParser
import com.airbnb.epoxy.AsyncEpoxyController
import com.airbnb.epoxy.t_2
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import grouping.OptionGroupFilters
import menu.MenuProduct
import nutrition.NutritionalInfoModel
import optiongroup.OptionGroup
import pdpmodels.CustomOptionGroupModel
import pdpmodels.CustomOptionGroupView
import pdpmodels.CustomizationModel
import pdpmodels.DividerModel
import pdpmodels.GroupHeaderModel
import pdpmodels.MakeItComboModel
import pdpmodels.NestedCustomizationModel
import pdpmodels.OptionGroupModel
import pdpmodels.OptionGroupView
import pdpmodels.ProductDescriptionModel
import pdpmodels.ProductHeaderModel
import pdpmodels.QuantityPickerModel
import pdpmodels.SizePickerModel
import pdpmodels.SizePickerView
import quantity.QuantityChangeListener

/**
 * Passing true to AsyncEpoxyController makes model building and diffing run asynchronously, so
 * buildModels should read only the fields it snapshots or that stay fixed after construction.
 */
class ProductDetailController(
    val menuProduct: MenuProduct,
    val listener: ProductDetailController.Listener?
) : AsyncEpoxyController(true) {
    /**
     * The value reaches every CustomOptionGroupView.State, so setting it to true rebuilds each
     * custom group row with its error flag on.
     */
    var errorValidation: Boolean = false
    set(value) {
        field = value
        requestModelBuild()
    }

    /**
     * Stays null until the caller supplies groups, and until then only the header, description,
     * quantity and nutrition rows are built.
     */
    var productOptionGroups: List<OptionGroup>? = null
    set(value) {
        field = value
        requestModelBuild()
    }

    /**
     * The three colors are parsed once at construction from the product, and shadowColor comes
     * from the same backgroundColor value as backgroundColor.
     */
    val pdpBackgroundColor = ColorParser.parse(menuProduct.pdpBackgroundColor)
    val backgroundColor = ColorParser.parse(menuProduct.backgroundColor)
    val shadowColor = ColorParser.parse(menuProduct.backgroundColor)

    /**
     * Each adapter below forwards a view callback to the outer listener and does nothing when that
     * listener is null.
     */
    private val quantityChangeListener = object : QuantityChangeListener {
        override fun onQuantityChange(quantity: Int) {
            listener?.onQuantityChanged(quantity)
        }
    }

    private val optionGroupListener = object : CustomOptionGroupView.Listener {
        override fun onOptionGroupClicked(optionGroup: OptionGroup) {
            listener?.onOptionGroupSelected(optionGroup)
        }
    }

    private val sizeListener = object : SizePickerView.Listener {
        override fun onSizeClicked(size: ProductOption?) {
            listener?.onSizeSelected(size)
        }
    }

    /**
     * Stays at -1 until a build with at least one non-size group. A later build with no such
     * groups keeps the previous value, because it is not reset here.
     */
    var requiredFieldsPosition = -1

    override fun buildModels() {
        ProductHeaderModel().let {
            it.assignId()
            it.menuProduct(menuProduct)
            it.pdpBackgroundColor(pdpBackgroundColor)
            it.backgroundColor(backgroundColor)
            add(it)
        }

        ProductDescriptionModel().let {
            it.assignId()
            it.description(menuProduct.description)
            add(it)
        }

        // Copies the property into a local so the null check smart-casts and the whole build uses
        // one snapshot, even if the setter runs during an async build.
        val productOptionGroups = productOptionGroups
        var pdpNutritionLink: String? = null

        if (productOptionGroups != null) {
            val sizeGroup = OptionGroupFilters.findSizeGroup(productOptionGroups)

            // First customizable group, falling back to the groups nested under the selected size
            val defaultOptionGroup = productOptionGroups
                .firstOrNull { it.isCustomizable || it.hasNestedCustomization }
                ?: sizeGroup?.selectedOption()?.nestedOptionGroups?.firstOrNull { it.isCustomizable || it.hasNestedCustomization }
            // This mutates the option object itself, so the flag stays set on the shared model
            // across rebuilds.
            defaultOptionGroup?.options?.lastOrNull()?.isLastOption = true

            // The size group is dropped here because it already gets its own SizePickerModel
            // above.
            val regularOptionGroups = OptionGroupFilters.withoutSizeGroup(productOptionGroups)

            sizeGroup?.let { group ->
                SizePickerModel().let {
                    it.assignId()
                    it.sizeListener(sizeListener)
                    it.sizeGroup(group)
                    add(it)
                }
            }

            if (regularOptionGroups.isNotEmpty()) {
                DividerModel().let {
                    it.m("Divider-OptionGroups")
                    it.p()
                    it.shadowColor = shadowColor
                    add(it)
                }

                // Set to 3 when a size picker is shown and 2 when it is not.
                requiredFieldsPosition = 2
                // The value is the index of the option-groups divider: header 0, description 1,
                // size picker 2, divider 3. Without a size group the divider sits at 2.
                if (sizeGroup != null) requiredFieldsPosition++

                val requiredOptionGroups = regularOptionGroups.filter { it.isRequired && !it.isNutritionGroup }

                if (requiredOptionGroups.isNotEmpty()) {
                    GroupHeaderModel().let {
                        it.m("required-group-header")
                        it.p()
                        it.isRequired = true
                        add(it)
                    }

                    requiredOptionGroups.forEach { optionGroup ->
                        val epoxyModel: t_2<*> = if (optionGroup.isSimpleGroup() || (optionGroup.isRequired && optionGroup.isSingleChoice())) {
                            OptionGroupModel().also {
                                // The id is keyed by group id, with a different prefix for each
                                // model type, so diffing follows the same group across rebuilds.
                                it.m("optionGroup:${optionGroup.id}")
                                val state = OptionGroupView.State(optionGroup, optionGroup.selectionSummary())
                                it.assignedAttributes.set(0)
                                it.p()
                                it.state = state
                                it.p()
                                it.shadowColor = shadowColor
                                it.p()
                                it.listener = optionGroupListener
                            }
                        } else {
                            CustomOptionGroupModel().also {
                                it.m("optionGroupCustom:${optionGroup.id}")
                                val state = CustomOptionGroupView.State(optionGroup, errorValidation)
                                it.assignedAttributes.set(0)
                                it.p()
                                it.state = state
                                it.p()
                                it.shadowColor = shadowColor
                                it.p()
                                it.listener = optionGroupListener
                            }
                        }

                        add(epoxyModel)
                    }
                }

                // Unlike the required filter, this one does not exclude nutrition groups, so an
                // optional nutrition group is listed here.
                val optionalOptionGroups = regularOptionGroups.filter {!it.isRequired }

                if (optionalOptionGroups.isNotEmpty()) {
                    GroupHeaderModel().let {
                        it.m("optional-group-header")
                        it.p()
                        it.isRequired = false
                        add(it)
                    }

                    optionalOptionGroups.forEach { optionGroup ->
                        val epoxyModel: t_2<*> = if (optionGroup.isSimpleGroup()) {
                            OptionGroupModel().also {
                                it.m("optionGroup:${optionGroup.id}")
                                val state = OptionGroupView.State(optionGroup, optionGroup.selectionSummary())
                                it.assignedAttributes.set(0)
                                it.p()
                                it.state = state
                                it.p()
                                it.shadowColor = shadowColor
                                it.p()
                                it.listener = optionGroupListener
                            }
                        } else {
                            CustomOptionGroupModel().also {
                                it.m("optionGroupCustom:${optionGroup.id}")
                                val state = CustomOptionGroupView.State(optionGroup, errorValidation)
                                it.assignedAttributes.set(0)
                                it.p()
                                it.state = state
                                it.p()
                                it.shadowColor = shadowColor
                                it.p()
                                it.listener = optionGroupListener
                            }
                        }

                        add(epoxyModel)
                    }
                }
            }

            // The combo/customization section appears when a customizable group was found or the
            // product allows combos, and one divider leads both rows.
            if (defaultOptionGroup != null || menuProduct.canMakeCombo) {
                DividerModel().let {
                    it.m("Divider-CustomMakeCombo")
                    it.p()
                    it.shadowColor = shadowColor
                    add(it)
                }

                if (menuProduct.canMakeCombo) {
                    MakeItComboModel().let {
                        it.assignId()
                        it.clickListener(View.OnClickListener { listener?.onMakeItComboClicked() })
                        add(it)
                    }
                }

                if (defaultOptionGroup != null) {
                    // The == true comparison treats a missing selection or missing nested groups
                    // as false, which falls through to the plain CustomizationModel.
                    if (defaultOptionGroup.selectedOption()?.nestedOptionGroups?.any { it.isSimpleGroup() } == true) {
                        NestedCustomizationModel().let {
                            it.assignId()
                            it.optionGroup(defaultOptionGroup)
                            it.shadowColor(shadowColor)
                            it.listener(listener)
                            add(it)
                        }
                    } else {
                        CustomizationModel().let {
                            it.assignId()
                            it.optionGroup(defaultOptionGroup)
                            it.listener(listener)
                            add(it)
                        }
                    }
                }
            }

            // The lookup takes the first required nutrition group outside the size group. If none
            // exists, pdpNutritionLink stays null.
            val nutrition = OptionGroupFilters.withoutSizeGroup(productOptionGroups).firstOrNull { it.isRequired && it.isNutritionGroup }
            pdpNutritionLink = nutrition?.nutritionLink
        }

        // The divider, quantity picker and nutrition row are added on every build, including when
        // productOptionGroups is null.
        DividerModel().let {
            it.m("Divider-QuantityPicker")
            it.p()
            it.shadowColor = shadowColor
            add(it)
        }

        // Minimum, maximum and starting quantity all come from menuProduct, and changes go out
        // only through onQuantityChanged.
        QuantityPickerModel().let {
            it.assignId()
            it.quantityChangeListener(quantityChangeListener)
            it.minQuantity(menuProduct.minQuantity)
            it.maxQuantity(menuProduct.maxQuantity)
            it.quantity(menuProduct.quantity)
            add(it)
        }

        NutritionalInfoModel().let {
            it.m("NutritionalInfo")
            it.p()
            it.pdpBackgroundColor = pdpBackgroundColor
            it.p()
            it.backgroundColor = backgroundColor
            it.p()
            it.clickListener = View.OnClickListener { listener?.onNutritionalInfoClicked() }
            // The link is null whenever no required nutrition group was found or no groups were
            // set.
            it.nutritionLink(pdpNutritionLink)
            add(it)
        }

    }

    /**
     * The controller's own adapters and click listeners call the other callbacks. The whole
     * listener is also handed to NestedCustomizationModel and CustomizationModel, which call it
     * themselves.
     */
    interface Listener {
        fun onNutritionalInfoClicked()

        fun onMakeItComboClicked()

        fun onQuantityChanged(quantity: Int)

        fun onOptionGroupSelected(optionGroup: OptionGroup)

        fun onOptionGroupDetailsRequested(optionGroup: OptionGroup)

        fun onSizeSelected(size: ProductOption?)
    }

}

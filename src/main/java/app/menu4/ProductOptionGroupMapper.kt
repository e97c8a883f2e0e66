package app.menu4

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.common.domain.olo.OloImage
import com.selnonex.dairyqueen.common.domain.olo.OloMetaData
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * The domain option groups of a GetProductOptionGroups reply: each level's group and option
 * fragment (seven levels deep, each level its own fragment class) becomes a ProductOptionGroup or
 * ProductOption with the same fields. The API sends the selection limits as strings: a missing
 * minimum is 0, a missing maximum no limit. An option starts selected when it is the group's
 * default; in a group with choice quantities every option starts at quantity 0, otherwise a
 * default option counts once. Costs are in [country]'s currency.
 */
class ProductOptionGroupMapper(private val country: DqAppCountry) {

    /**
     * Level 1 group and the entry point. Each option element is unwrapped through
     * productOptionFragment. The group's own supportsChoiceQuantities flag goes to its options
     * only; groups nested further down use their own flags.
     */
    fun toDomain(fragment: ProductOptionGroupFragment): ProductOptionGroup = fragment.run {
        // For every list, ?. keeps a missing list null while filterNotNull drops null elements. So
        // [a, null, b] maps to two entries, and null stays null rather than becoming empty.
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option(it.productOptionFragment, supportsChoiceQuantities) })
    }

    /**
     * Level 1 option. Modifier elements unwrap through fragment into level 2 groups, so each
     * option can carry its own subtree of modifier groups.
     */
    private fun option(fragment: ProductOptionFragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group2(it.fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    private fun group2(fragment: ProductOptionGroup2): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option2(it.fragment, supportsChoiceQuantities) })
    }

    /**
     * Level 2 option: modifier elements unwrap through productOptionGroupLevel3Fragment. The
     * wrapper property name differs from level to level, so each level's unwrap must match its
     * fragment class.
     */
    private fun option2(fragment: ProductOptionLevel2Fragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group3(it.productOptionGroupLevel3Fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    /**
     * Level 3 group: options unwrap through productOptionLevel3Fragment.
     */
    private fun group3(fragment: ProductOptionGroupLevel3Fragment): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option3(it.productOptionLevel3Fragment, supportsChoiceQuantities) })
    }

    /**
     * Level 3 option: modifiers become level 4 groups via productOptionGroupLevel4Fragment.
     */
    private fun option3(fragment: ProductOptionLevel3Fragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group4(it.productOptionGroupLevel4Fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    /**
     * Level 4 group: options unwrap through productOptionLevel4Fragment.
     */
    private fun group4(fragment: ProductOptionGroupLevel4Fragment): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option4(it.productOptionLevel4Fragment, supportsChoiceQuantities) })
    }

    /**
     * Level 4 option: modifiers become level 5 groups via productOptionGroupLevel5Fragment.
     */
    private fun option4(fragment: ProductOptionLevel4Fragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group5(it.productOptionGroupLevel5Fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    /**
     * Level 5 group: options unwrap through productOptionLevel5Fragment.
     */
    private fun group5(fragment: ProductOptionGroupLevel5Fragment): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option5(it.productOptionLevel5Fragment, supportsChoiceQuantities) })
    }

    /**
     * Level 5 option: modifiers unwrap through fragment, as at level 1, into level 6 groups.
     */
    private fun option5(fragment: ProductOptionLevel5Fragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group6(it.fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    /**
     * Level 6 group: options unwrap through productOptionLevel6Fragment.
     */
    private fun group6(fragment: ProductOptionGroupLevel6Fragment): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map { option6(it.productOptionLevel6Fragment, supportsChoiceQuantities) })
    }

    /**
     * Level 6 option: modifiers become level 7 groups via productOptionGroupLevel7Fragment, after
     * which the chain stops.
     */
    private fun option6(fragment: ProductOptionLevel6Fragment, choiceQuantities: Boolean): ProductOption = fragment.run {
        option(id, name, cost, isDefault, chainOptionId, caloriesSeparator, baseCalories,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            modifiers?.filterNotNull()?.map { group7(it.productOptionGroupLevel7Fragment) },
            images?.filterNotNull()?.map { OloImage(it.groupName, it.fileName) }, choiceQuantities)
    }

    /** The deepest level: its options have no child groups. */
    private fun group7(fragment: ProductOptionGroupLevel7Fragment): ProductOptionGroup = fragment.run {
        group(id, description, chainModifierId, minSelects, maxSelects, minChoiceQuantity, maxChoiceQuantity,
            minAggregateQuantity, maxAggregateQuantity, supportsChoiceQuantities, choiceQuantityIncrement, mandatory,
            metadata?.filterNotNull()?.map { OloMetaData(it.key, it.value) },
            options?.filterNotNull()?.map {
                // Level 7 options are built from each element's own fields rather than from an
                // unwrapped fragment. modifiers is passed as null, so these options carry no
                // modifier list at all (null, not empty).
                option(it.id, it.name, it.cost, it.isDefault, it.chainOptionId, it.caloriesSeparator, it.baseCalories,
                    it.metadata?.filterNotNull()?.map { m -> OloMetaData(m.key, m.value) }, null,
                    it.images?.filterNotNull()?.map { image -> OloImage(image.groupName, image.fileName) },
                    supportsChoiceQuantities)
            })
    }

    /**
     * Limits arrive as strings and are parsed with toIntOrNull, so a non-numeric value counts as
     * missing. For example, minSelects "2" gives 2, while null or "two" gives 0, and maxSelects
     * null or "two" gives null. Unlike minSelects and minChoiceQuantity, minAggregateQuantity has
     * no 0 fallback, and choiceQuantityIncrement passes through as a string.
     */
    private fun group(
        id: String, description: String, chainModifierId: String, minSelects: String?, maxSelects: String?,
        minChoiceQuantity: String?, maxChoiceQuantity: String?, minAggregateQuantity: String?,
        maxAggregateQuantity: String?, supportsChoiceQuantities: Boolean, choiceQuantityIncrement: String?,
        mandatory: Boolean, metadata: List<OloMetaData>?, options: List<ProductOption>?,
    ) = ProductOptionGroup(
        id = id,
        description = description,
        chainModifierId = chainModifierId,
        minSelects = minSelects?.toIntOrNull() ?: 0,
        maxSelects = maxSelects?.toIntOrNull(),
        minChoiceQuantity = minChoiceQuantity?.toIntOrNull() ?: 0,
        maxChoiceQuantity = maxChoiceQuantity?.toIntOrNull(),
        minAggregateQuantity = minAggregateQuantity?.toIntOrNull(),
        maxAggregateQuantity = maxAggregateQuantity?.toIntOrNull(),
        supportsChoiceQuantity = supportsChoiceQuantities,
        choiceQuantityIncrement = choiceQuantityIncrement,
        mandatory = mandatory,
        metadata = metadata,
        options = options,
    )

    /**
     * Traces of quantityImmutable: choiceQuantities true gives 0; choiceQuantities false with
     * isDefault true gives false || false, so 1; isDefault false gives 0. isSelectedImmutable
     * follows isDefault whatever the group type. imagePath is left null, with images holding the
     * image list, and baseCalories lands in caloriesString.
     */
    private fun option(
        id: String, name: String?, cost: Float, isDefault: Boolean, chainOptionId: String, caloriesSeparator: String?,
        baseCalories: String?, metadata: List<OloMetaData>?, modifiers: List<ProductOptionGroup>?,
        images: List<OloImage>?, choiceQuantities: Boolean,
    ) = ProductOption(
        id = id,
        name = name,
        cost = CurrencyAmount(cost, country),
        isDefault = isDefault,
        chainOptionId = chainOptionId,
        caloriesSeparator = caloriesSeparator,
        caloriesString = baseCalories,
        metadata = metadata,
        modifiers = modifiers,
        imagePath = null,
        images = images,
        quantityImmutable = if (choiceQuantities || !isDefault) 0 else 1,
        isSelectedImmutable = isDefault,
    )
}

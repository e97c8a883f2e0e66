package mapper

import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import javax.inject.Inject

/** Prepares a product's option groups for a screen. */
class ProductOptionMapper @Inject constructor() {

    /**
     * With [resetToDefaults] every option (at every level) starts from its default selection; the
     * [chosen] pairs then select those options with their quantities.
     */
    fun mapOptionGroups(
        groups: List<ProductOptionGroup>,
        resetToDefaults: Boolean,
        chosen: List<OptionChoicePair>
    ): List<ProductOptionGroup> {
        val mapped = if (resetToDefaults) groups.map { it.copyRecursively() } else groups
        if (chosen.isEmpty()) return mapped
        val byId = chosen.associateBy { it.id }
        return mapped.map { select(it, byId) }
    }

    /**
     * The chosen pairs are the whole selection (a cart line's options): the others are not chosen. Copies, not
     * changed in place, so that a later choice compares unequal and reaches the screen.
     */
    private fun select(group: ProductOptionGroup, byId: Map<String, OptionChoicePair>): ProductOptionGroup =
        group.copy(options = group.options?.map { option ->
            val pair = byId[option.id]
            option.copy(
                modifiers = option.modifiers?.map { select(it, byId) },
                quantityImmutable = pair?.quantity ?: 0,
                isSelectedImmutable = pair != null,
            )
        })
}

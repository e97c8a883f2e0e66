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
        if (chosen.isNotEmpty()) {
            val byId = chosen.associateBy { it.id }
            mapped.forEach { select(it, byId) }
        }
        return mapped
    }

    private fun select(group: ProductOptionGroup, byId: Map<String, OptionChoicePair>) {
        group.options?.forEach { option ->
            // The chosen pairs are the whole selection (a cart line's options): the others are not chosen.
            val pair = byId[option.id]
            option.isSelected = pair != null
            option.quantity = pair?.quantity ?: 0
            option.modifiers?.forEach { select(it, byId) }
        }
    }
}

package options

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/** One chosen option: its id and the quantity chosen (the two halves of an option pair). */
data class ChosenOption(val optionId: String, val choiceId: Int)

/** Every chosen option of [groups] and of the groups nested under them, parents first. */
fun collectSelectedOptions(groups: List<ProductOptionGroup>): List<ChosenOption> =
    groups.flatMap { group ->
        group.options.orEmpty().filter { it.isSelected }.flatMap { option ->
            listOf(ChosenOption(option.id, option.quantity)) + collectSelectedOptions(option.modifiers.orEmpty())
        }
    }

package selection

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

/** Applies a choice to the list of chosen options. */
object OptionSelectionReducer {

    /** The chosen option takes the place of the one with its id, or is added after the others. */
    fun reduce(selected: List<ProductOption>, action: SelectOption): List<ProductOption> =
        if (selected.any { it.id == action.option.id }) selected.map { if (it.id == action.option.id) action.option else it }
        else selected + action.option
}

/*
 * Wraps a fixed tip option with ready-formatted amount and percent strings, plus a flag telling
 * whether it equals the currently selected tip. Equality and hashing cover all four exposed
 * values, so two displays match only when their formatting and selection both agree.
 */
package app.common.actions

import app.tips.FixedTipOption
import app.tips.TipOption
import app.ui.deals.ViewModelHelpers

public class TipDisplay(
    option: FixedTipOption,
    selectedTip: TipOption,
) {

    public val amount: String = option.amount.formatAsCurrency()

    public val percent: String = with(ViewModelHelpers) { option.percent.formatDecimal() }

    public val tip: FixedTipOption = option

    /**
     * Uses the fixed option's own equals against selectedTip, which may be any TipOption, not only
     * a fixed one.
     */
    public val isSelected: Boolean = option.equals(selectedTip)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TipDisplay) return false
        return amount == other.amount &&
            percent == other.percent &&
            tip == other.tip &&
            isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + percent.hashCode()
        result = 31 * result + tip.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "TipDisplay(amount=$amount, percent=$percent, tip=$tip, isSelected=$isSelected)"
    }
}

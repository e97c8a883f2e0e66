/*
 * Immutable value for an unlocked rewards tier, with the same six-field shape as LockedTier but
 * with its list held in rewards. equals and hashCode use all six fields in one order, and toString
 * prints them under an Unlocked( prefix.
 */
package app.rewards.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.errors.HashCombiner;
import app.ui2.TierItem;

public final class UnlockedTier extends TierItem {
    public final AccordionButtonModel buttonModel;
    public final int columns;
    public final boolean isExpanded;
    public final Function0 onClickArrow;
    public final ArrayList rewards;
    public final String title;

    public UnlockedTier(String str, boolean z, Function0 function0, AccordionButtonModel accordionButtonModel, ArrayList arrayList, int i) {
        this.title = str;
        this.isExpanded = z;
        this.onClickArrow = function0;
        this.buttonModel = accordionButtonModel;
        this.rewards = arrayList;
        this.columns = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UnlockedTier) {
            UnlockedTier unlockedTier = (UnlockedTier) obj;
            // The instanceof check means an UnlockedTier never equals a LockedTier, even when all
            // their fields match.
            return this.title.equals(unlockedTier.title) && this.isExpanded == unlockedTier.isExpanded && this.onClickArrow.equals(unlockedTier.onClickArrow) && this.buttonModel.equals(unlockedTier.buttonModel) && this.rewards.equals(unlockedTier.rewards) && this.columns == unlockedTier.columns;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a title hash of 0 with isExpanded true starts at 1231 * 31 = 38161.
        // onClickArrow, buttonModel, rewards and columns are folded in after that.
        return ((this.rewards.hashCode() + ((this.buttonModel.hashCode() + HashCombiner.combine(((this.title.hashCode() * 31) + (this.isExpanded ? 1231 : 1237)) * 31, 31, this.onClickArrow)) * 31)) * 31) + this.columns;
    }

    @Override
    public final String toString() {
        return "Unlocked(title=" + this.title + ", isExpanded=" + this.isExpanded + ", onClickArrow=" + this.onClickArrow + ", buttonModel=" + this.buttonModel + ", rewards=" + this.rewards + ", columns=" + this.columns + ")";
    }
}

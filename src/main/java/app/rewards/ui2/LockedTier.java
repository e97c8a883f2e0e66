/*
 * Immutable value for a locked rewards tier in an accordion list. It holds the title, whether it
 * is expanded, the arrow click callback, the toggle button model, the points-tier rewards and a
 * column count. equals and hashCode cover all six fields, and toString prints them under a Locked(
 * prefix.
 */
package app.rewards.ui2;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import app.errors.HashCombiner;
import app.ui2.TierItem;

public final class LockedTier extends TierItem {
    public final AccordionButtonModel buttonModel;
    public final int columns;
    public final boolean isExpanded;
    public final Function0 onClickArrow;
    public final ArrayList pointsTiersRewards;
    public final String title;

    public LockedTier(String str, boolean z, Function0 function0, AccordionButtonModel accordionButtonModel, ArrayList arrayList, int i) {
        this.title = str;
        this.isExpanded = z;
        this.onClickArrow = function0;
        this.buttonModel = accordionButtonModel;
        this.pointsTiersRewards = arrayList;
        this.columns = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof LockedTier) {
            LockedTier lockedTier = (LockedTier) obj;
            // onClickArrow is compared with equals. Two tiers holding distinct callback objects
            // are therefore unequal unless the callback's class defines equality.
            return this.title.equals(lockedTier.title) && this.isExpanded == lockedTier.isExpanded && this.onClickArrow.equals(lockedTier.onClickArrow) && this.buttonModel.equals(lockedTier.buttonModel) && this.pointsTiersRewards.equals(lockedTier.pointsTiersRewards) && this.columns == lockedTier.columns;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier chain starting from title, with 1231 or 1237 for the boolean as
        // Boolean.hashCode does; HashCombiner.combine folds in onClickArrow. For example, a title
        // hash of 0 with isExpanded false starts at 1237 * 31 = 38347.
        return ((this.pointsTiersRewards.hashCode() + ((this.buttonModel.hashCode() + HashCombiner.combine(((this.title.hashCode() * 31) + (this.isExpanded ? 1231 : 1237)) * 31, 31, this.onClickArrow)) * 31)) * 31) + this.columns;
    }

    @Override
    public final String toString() {
        return "Locked(title=" + this.title + ", isExpanded=" + this.isExpanded + ", onClickArrow=" + this.onClickArrow + ", buttonModel=" + this.buttonModel + ", pointsTiersRewards=" + this.pointsTiersRewards + ", columns=" + this.columns + ")";
    }
}

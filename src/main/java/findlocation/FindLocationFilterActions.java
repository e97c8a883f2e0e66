/*
 * Immutable bundle of the four callbacks a location filter view fires: back, clear all, show
 * locations, and tapping an Amenity. equals, hashCode and toString are all derived from the four
 * callbacks, so two bundles are equal only when each pair of callbacks is equal. The constructor
 * takes onShowLocations before onClickAmenity, which differs from the order the fields are
 * declared in, so callers must pass arguments by position with care.
 */
package findlocation;

import com.selnonex.dairyqueen.common.domain.restaurants.Amenity;

import kotlin.Unit;

public final class FindLocationFilterActions {
    public final kotlin.jvm.functions.Function0<Unit> onBackPress;
    public final kotlin.jvm.functions.Function0<Unit> onClearAll;
    public final kotlin.jvm.functions.Function1<Amenity, Unit> onClickAmenity;
    public final kotlin.jvm.functions.Function0<Unit> onShowLocations;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindLocationFilterActions) {
                FindLocationFilterActions that = (FindLocationFilterActions)other;
                // Each callback's own equals decides the result, so bundles built from different
                // function objects compare unequal unless those objects define equality.
                if (this.onBackPress.equals(that.onBackPress)
                        && this.onClearAll.equals(that.onClearAll)
                        && this.onShowLocations.equals(that.onShowLocations)
                        && this.onClickAmenity.equals(that.onClickAmenity)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the hashes with multiplier 31 in the order back, clear, show, amenity, and int
        // overflow wraps. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
        return this.onClickAmenity.hashCode() + ((this.onShowLocations.hashCode() + ((this.onClearAll.hashCode() + (this.onBackPress.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "FindLocationFilterActions(onBackPress="
                + this.onBackPress
                + ", onClearAll="
                + this.onClearAll
                + ", onShowLocations="
                + this.onShowLocations
                + ", onClickAmenity="
                + this.onClickAmenity
                + ")";
    }

    /**
     * Arguments are stored without null checks, so a null callback makes equals, hashCode or
     * toString throw NullPointerException later.
     */
    public FindLocationFilterActions(
            kotlin.jvm.functions.Function0<Unit> onBackPress,
            kotlin.jvm.functions.Function0<Unit> onClearAll,
            kotlin.jvm.functions.Function0<Unit> onShowLocations,
            kotlin.jvm.functions.Function1<Amenity, Unit> onClickAmenity) {
        this.onBackPress = onBackPress;
        this.onClearAll = onClearAll;
        this.onShowLocations = onShowLocations;
        this.onClickAmenity = onClickAmenity;
    }
}

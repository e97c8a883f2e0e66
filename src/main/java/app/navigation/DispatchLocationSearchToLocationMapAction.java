/*
 * Navigation action to the location map: a() returns a fixed destination id and b() builds an
 * argument bundle with the held search type and an isPickup flag that is always true.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class DispatchLocationSearchToLocationMapAction implements u8.b0_2 {
    public final FindLocationMapSearchType searchType;

    public DispatchLocationSearchToLocationMapAction(FindLocationMapSearchType findLocationMapSearchType) {
        this.searchType = findLocationMapSearchType;
    }

    @Override
    public final int a() {
        return R.id.action_dispatchLocationSearchFragment_to_findLocationMapFragment;
    }

    @Override
    public final Bundle b() {
        Bundle bundle = new Bundle();
        // Parcelable is tried before Serializable; if the type is neither, no searchType entry is
        // written and the bundle still carries isPickup, with no exception thrown.
        boolean isAssignableFrom = Parcelable.class.isAssignableFrom(FindLocationMapSearchType.class);
        FindLocationMapSearchType findLocationMapSearchType = this.searchType;
        if (isAssignableFrom) {
            bundle.putParcelable("searchType", findLocationMapSearchType);
        } else if (Serializable.class.isAssignableFrom(FindLocationMapSearchType.class)) {
            bundle.putSerializable("searchType", (Serializable) (Object) findLocationMapSearchType);
        }
        bundle.putBoolean("isPickup", true);
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only searchType is compared because isPickup never varies; a null searchType throws
        // NullPointerException here and in hashCode.
        if ((obj instanceof DispatchLocationSearchToLocationMapAction) && this.searchType.equals(((DispatchLocationSearchToLocationMapAction) obj).searchType)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // 1231 is Boolean.hashCode(true), the share of the constant isPickup; e.g. a searchType
        // hash of 2 gives 2 * 31 + 1231 = 1293.
        return (this.searchType.hashCode() * 31) + 1231;
    }

    public final String toString() {
        return "ActionDispatchLocationSearchFragmentToFindLocationMapFragment(searchType=" + this.searchType + ", isPickup=true)";
    }
}

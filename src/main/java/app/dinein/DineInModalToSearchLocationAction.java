/*
 * Describes navigation from the dine-in modal to the location search screen, carrying
 * SearchOrigin.DINE_IN as the "searchOrigin" argument. a() supplies the action's resource id, and
 * b() builds a new argument Bundle on each call. Because the origin is fixed, every instance is
 * equal to every other and hashes like DINE_IN.
 */
package app.dinein;

import android.os.Bundle;
import android.os.Parcelable;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

import u8.b0_2;

public final class DineInModalToSearchLocationAction implements b0_2 {
    @Override // u8.b0_2
    public int a() {
        return R.id.action_dineInModalFragment_to_findSearchLocationFragment;
    }

    @Override // u8.b0_2
    public Bundle b() {
        SearchOrigin searchOrigin = SearchOrigin.DINE_IN;
        Bundle bundle = new Bundle();
        // Chooses the Bundle writer at runtime, trying Parcelable before Serializable. A type that
        // is neither throws UnsupportedOperationException instead of returning a Bundle.
        if (Parcelable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putParcelable("searchOrigin", (Parcelable) searchOrigin);
        } else {
            if (!Serializable.class.isAssignableFrom(SearchOrigin.class)) {
                throw new UnsupportedOperationException(SearchOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            bundle.putSerializable("searchOrigin", (Serializable) searchOrigin);
        }
        return bundle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DineInModalToSearchLocationAction)) {
            return false;
        }
        Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
        return true;
    }

    public int hashCode() {
        return SearchOrigin.DINE_IN.hashCode();
    }

    public String toString() {
        return "ActionDineInModalFragmentToFindSearchLocationFragment(searchOrigin=" + SearchOrigin.DINE_IN + ")";
    }
}

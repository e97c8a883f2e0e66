/*
 * Field-less navigation action to the search-location screen: its bundle always carries
 * SearchOrigin.DEFAULT, so all instances are equal and share that value's hash.
 */
package app.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class DispatchLocationSearchToSearchLocationAction implements u8.b0_2 {
    @Override
    public final int a() {
        return R.id.action_dispatchLocationSearchFragment_to_findSearchLocationFragment;
    }

    @Override
    public final Bundle b() {
        SearchOrigin searchOrigin = SearchOrigin.DEFAULT;
        Bundle bundle = new Bundle();
        // Unlike the map action, a type that is neither Parcelable nor Serializable throws
        // UnsupportedOperationException here instead of leaving the key out.
        if (Parcelable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putParcelable("searchOrigin", searchOrigin);
        } else if (Serializable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putSerializable("searchOrigin", searchOrigin);
        } else {
            throw new UnsupportedOperationException(SearchOrigin.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DispatchLocationSearchToSearchLocationAction) {
            // Reading CREATOR has no effect on the result; any instance of this class is equal to
            // any other.
            Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Hashing the constant origin matches equals, under which every instance is the same.
        SearchOrigin searchOrigin = SearchOrigin.DEFAULT;
        return searchOrigin.hashCode();
    }

    public final String toString() {
        return "ActionDispatchLocationSearchFragmentToFindSearchLocationFragment(searchOrigin=" + SearchOrigin.DEFAULT + ")";
    }
}

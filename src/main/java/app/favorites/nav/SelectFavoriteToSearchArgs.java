/*
 * Describes one navigation action, selectFavoriteLocationFragment_to_findSearchLocationFragment,
 * whose only argument is fixed to SearchOrigin.DEFAULT. The class has no fields, so every instance
 * is equal, hashes like SearchOrigin.DEFAULT and builds the same Bundle.
 */
package app.favorites.nav;

import android.os.Bundle;
import android.os.Parcelable;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

import u8.b0_2;

public final class SelectFavoriteToSearchArgs
implements b0_2 {

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SelectFavoriteToSearchArgs)) {
            return false;
        }
        Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
        return true;
    }

    @Override
    public int a() {
        return R.id.selectFavoriteLocationFragment_to_findSearchLocationFragment;
    }

    @Override
    public Bundle b() {
        SearchOrigin origin = SearchOrigin.DEFAULT;
        Bundle bundle = new Bundle();
        // Stores the origin under the key searchOrigin, as a Parcelable if SearchOrigin implements
        // Parcelable and otherwise as a Serializable. If it is neither,
        // UnsupportedOperationException is thrown instead of a Bundle being returned.
        if (Parcelable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putParcelable("searchOrigin", (Parcelable)origin);
        } else if (Serializable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putSerializable("searchOrigin", (Serializable)origin);
        } else {
            throw new UnsupportedOperationException(SearchOrigin.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return bundle;
    }

    @Override
    public int hashCode() {
        return SearchOrigin.DEFAULT.hashCode();
    }

    @Override
    public String toString() {
        return "SelectFavoriteLocationFragmentToFindSearchLocationFragment(searchOrigin=" + SearchOrigin.DEFAULT + ")";
    }
}

/*
 * Navigation action from the find-location screen to the search-location screen that always
 * carries SearchOrigin.DEFAULT under the key "searchOrigin". It holds no state, so every instance
 * builds the same arguments, equals any other instance and hashes to the same value.
 */
package app.callbacks2;

import android.os.Bundle;
import android.os.Parcelable;

import app.navigation.NavigationAction;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;
import com.selnonex.dairyqueen.production.R;

import java.io.Serializable;

public final class ActionFindLocationFragmentToFindSearchLocationFragment implements NavigationAction {

    @Override
    public int getActionId() {
        return R.id.action_findLocationFragment_to_findSearchLocationFragment;
    }

    @Override
    public Bundle getArguments() {
        SearchOrigin searchOrigin = SearchOrigin.DEFAULT;
        Bundle bundle = new Bundle();
        // The Parcelable check runs first, so a SearchOrigin that is both Parcelable and
        // Serializable is stored with putParcelable.
        if (Parcelable.class.isAssignableFrom(SearchOrigin.class)) {
            bundle.putParcelable("searchOrigin", searchOrigin);
            return bundle;
        }
        // An enum is Serializable and takes this path; a type that is neither throws
        // UnsupportedOperationException instead of returning a bundle without the argument.
        if (!Serializable.class.isAssignableFrom(SearchOrigin.class)) {
            throw new UnsupportedOperationException(SearchOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        bundle.putSerializable("searchOrigin", searchOrigin);
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionFindLocationFragmentToFindSearchLocationFragment)) {
            return false;
        }
        Parcelable.Creator<SearchOrigin> creator = SearchOrigin.CREATOR;
        return true;
    }

    public int hashCode() {
        return SearchOrigin.DEFAULT.hashCode();
    }

    public String toString() {
        return "ActionFindLocationFragmentToFindSearchLocationFragment(searchOrigin=" + SearchOrigin.DEFAULT + ")";
    }
}

/*
 * Describes the global action into find-a-location. It carries an optional map search type and a
 * pickup flag. getArguments packs both into a new bundle under the keys "searchType" and
 * "isPickup".
 */
package findlocation;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType;
import com.selnonex.dairyqueen.production.R;
import java.io.Serializable;

public final class FindLocationDirections implements NavDirections {
  @Nullable
  private final FindLocationMapSearchType searchType;

  private final boolean isPickup;

  public FindLocationDirections(@Nullable FindLocationMapSearchType searchType, boolean isPickup) {
    this.searchType = searchType;
    this.isPickup = isPickup;
  }

  @Override
  public int getActionId() {
    return R.id.action_global_findLocationNavigation;
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // A null search type always goes in through putParcelable, so the key is present with a null
    // value. Otherwise the class decides between parcelable and serializable, and a value that is
    // neither is left out.
    if (Parcelable.class.isAssignableFrom(FindLocationMapSearchType.class) || searchType == null) {
      __result.putParcelable("searchType", Parcelable.class.cast(searchType));
    } else if (Serializable.class.isAssignableFrom(FindLocationMapSearchType.class)) {
      __result.putSerializable("searchType", Serializable.class.cast(searchType));
    }
    __result.putBoolean("isPickup", isPickup);
    return __result;
  }

  @Nullable
  public FindLocationMapSearchType getSearchType() {
    return searchType;
  }

  public boolean getIsPickup() {
    return isPickup;
  }
}

/*
 * Abstract contract for a search location paired with an availability flag; subclasses supply both
 * values.
 */
package app.compose.ui;

import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation;

public abstract class SearchLocationState {
    public abstract SearchLocation getSearchLocation();

    public abstract boolean isAvailable();
}

/*
 * Concrete CartResultFailure subtype that adds no state or behavior of its own, passing its size,
 * int, string, collaborator and list arguments unchanged to the parent constructor.
 */
package app.metadata2;

import android.util.Size;

import java.util.List;

public final class CameraStreamConfig extends CartResultFailure {
    public CameraStreamConfig(Size size, int i, String str, FavoriteOrdersResult favoriteOrdersResult, CartResult cartResult, NearbyLocationSearchUseCase nearbyLocationSearchUseCase, LocationPreferences locationPreferences, List list) {
        super(size, i, str, favoriteOrdersResult, cartResult, nearbyLocationSearchUseCase, locationPreferences, list);
    }
}

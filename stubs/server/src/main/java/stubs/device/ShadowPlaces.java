// Plain stand-in for Google's places entry point (the served places client needs Java 21 to start: its internals use java.lang.MatchException), written for this project: the client answers from the geocoding server of the places.geocode.url setting (stubs.device.GeocodePlacesClient).
package stubs.device;

import android.content.Context;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google's Places with the client in place: createClient gives a stubs.device.GeocodePlacesClient (compiled with the
 * app, where the places types are), whose address suggestions and place details come from the places.geocode.url
 * server (the Radar stand-in). Places.initializeWithNewPlacesApiEnabled runs as served. Needs
 * com.google.android.libraries.places.api among the instrumented packages.
 */
@Implements(className = "com.google.android.libraries.places.api.Places", isInAndroidSdk = false)
public class ShadowPlaces {

    private static final String CLIENT = "stubs.device.GeocodePlacesClient";

    @Implementation
    protected static Object createClient(Context context) {
        try {
            return Class.forName(CLIENT, true, context.getClassLoader()).getMethod("create").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no " + CLIENT + " on the class path", e);
        }
    }
}

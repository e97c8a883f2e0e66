// Plain stand-in for Google's places client, written for this project: the served places 6.1.0 cannot start its client on Java 17 (its internals need java.lang.MatchException), so address suggestions and place details come from the geocoding server of the places.geocode.url setting.
package stubs.device;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.CircularBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google's {@link PlacesClient} over a geocoding server (the Radar stand-in: {@code GET v1/search/autocomplete} and
 * {@code GET v1/geocode/forward}, answering {@code {"addresses":[{"latitude","longitude","formattedAddress",
 * "addressLabel","number","street","city","state","stateCode","postalCode","country","countryCode"}]}}), whose address
 * is the setting {@link #SETTING}. Only what the app calls answers:
 * <ul>
 * <li>findAutocompletePredictions: the server's suggestions for the query (nearest first when the request's location
 * bias is a circle), each with the formatted address as its place id and full text;</li>
 * <li>fetchPlace: the place at that address: id, display name, formatted address, location and the address
 * components Google gives (street_number, route, locality, administrative_area_level_1, postal_code, country, by
 * name and short name).</li>
 * </ul>
 * The lookups run off the main thread; the tasks complete on the main thread. No server set, or no match: the task
 * fails.
 */
public final class GeocodePlacesClient {
    public static final String SETTING = "places.geocode.url";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private GeocodePlacesClient() {
    }

    /** A places client answering from the server of {@link #SETTING}. */
    public static PlacesClient create() {
        return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "findAutocompletePredictions":
                            return run(() -> predictions((FindAutocompletePredictionsRequest) args[0]));
                        case "fetchPlace":
                            return run(() -> place((FetchPlaceRequest) args[0]));
                        case "toString":
                            return "GeocodePlacesClient";
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException("PlacesClient." + method.getName());
                    }
                });
    }

    private static <T> Task<T> run(Callable<T> lookup) {
        TaskCompletionSource<T> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                T value = lookup.call();
                MAIN.post(() -> result.setResult(value));
            } catch (Exception e) {
                MAIN.post(() -> result.setException(e));
            }
        }, "places-lookup").start();
        return result.getTask();
    }

    private static FindAutocompletePredictionsResponse predictions(FindAutocompletePredictionsRequest request)
            throws IOException, JSONException {
        String query = "v1/search/autocomplete?query=" + URLEncoder.encode(request.getQuery(), "UTF-8");
        if (request.getLocationBias() instanceof CircularBounds) {
            LatLng near = ((CircularBounds) request.getLocationBias()).getCenter();
            query += "&near=" + near.latitude + "," + near.longitude;
        }
        JSONArray addresses = get(query).optJSONArray("addresses");
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (int i = 0; addresses != null && i < addresses.length(); i++) {
            JSONObject address = addresses.getJSONObject(i);
            String formatted = address.getString("formattedAddress");
            predictions.add(AutocompletePrediction.builder(formatted)
                    .setFullText(formatted)
                    .setPrimaryText(address.optString("addressLabel", formatted))
                    .build());
        }
        return FindAutocompletePredictionsResponse.newInstance(predictions);
    }

    private static FetchPlaceResponse place(FetchPlaceRequest request) throws IOException, JSONException {
        String id = request.getPlaceId();
        JSONArray addresses = get("v1/geocode/forward?query=" + URLEncoder.encode(id, "UTF-8")).optJSONArray("addresses");
        if (addresses == null || addresses.length() == 0) {
            throw new IOException("No place with id \"" + id + "\"");
        }
        JSONObject address = addresses.getJSONObject(0);
        List<AddressComponent> components = new ArrayList<>();
        component(components, address, "number", null, "street_number");
        component(components, address, "street", null, "route");
        component(components, address, "city", null, "locality", "political");
        component(components, address, "state", "stateCode", "administrative_area_level_1", "political");
        component(components, address, "postalCode", null, "postal_code");
        component(components, address, "country", "countryCode", "country", "political");
        Place place = Place.builder()
                .setId(id)
                .setDisplayName(address.optString("addressLabel", id))
                .setFormattedAddress(address.optString("formattedAddress", id))
                .setLocation(new LatLng(address.getDouble("latitude"), address.getDouble("longitude")))
                .setAddressComponents(AddressComponents.newInstance(components))
                .build();
        return FetchPlaceResponse.newInstance(place);
    }

    private static void component(List<AddressComponent> out, JSONObject address, String name, String shortName,
            String... types) {
        if (address.isNull(name) || address.optString(name).isEmpty()) {
            return;
        }
        AddressComponent.Builder component = AddressComponent.builder(address.optString(name), Arrays.asList(types));
        if (shortName != null && !address.isNull(shortName)) {
            component.setShortName(address.optString(shortName));
        }
        out.add(component.build());
    }

    private static JSONObject get(String path) throws IOException, JSONException {
        String server = System.getProperty(SETTING);
        if (server == null || server.isEmpty()) {
            throw new IOException("No geocoding server (setting " + SETTING + ")");
        }
        URL url = new URL(server.replaceAll("/+$", "") + "/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Geocoding server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return new JSONObject(bytes.toString(StandardCharsets.UTF_8.name()));
            }
        } finally {
            connection.disconnect();
        }
    }
}

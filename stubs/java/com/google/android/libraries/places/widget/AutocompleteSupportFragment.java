// Stand-in for the places AutocompleteSupportFragment, absent from the served places 6.1.0: only what this app calls.
package com.google.android.libraries.places.widget;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesStatusCodes;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A search field for a place. As the user types, the text is looked up off the main
 * thread and the first match goes to the listener, on the main thread, as a Place carrying those
 * of the requested fields a lookup can fill: display name, formatted address, location, and a
 * viewport {@link #VIEWPORT_SPAN_DEGREES} wide around the location. No match, or a failed
 * lookup, goes to the listener's onError.
 *
 * <p>The lookup uses the forward-geocoding server named by the setting {@link #GEOCODE_URL_SETTING}
 * ({@code GET {url}/v1/geocode/forward?query=...}, answering {@code {"addresses":[{"latitude",
 * "longitude","formattedAddress","placeLabel","addressLabel"}]}}) when it is set, and the system
 * {@link Geocoder} otherwise.
 */
public class AutocompleteSupportFragment extends Fragment {
    static final String GEOCODE_URL_SETTING = "places.geocode.url";
    static final double VIEWPORT_SPAN_DEGREES = 0.1;

    private final List<Place.Field> placeFields = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PlaceSelectionListener listener;
    private CharSequence hint = "Search";
    private EditText queryView;

    public AutocompleteSupportFragment() {
    }

    /** The text shown in the empty search field. */
    public AutocompleteSupportFragment setHint(CharSequence hint) {
        this.hint = hint;
        if (queryView != null) {
            queryView.setHint(hint);
        }
        return this;
    }

    public AutocompleteSupportFragment setPlaceFields(List<Place.Field> fields) {
        placeFields.clear();
        placeFields.addAll(fields);
        return this;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final EditText query = new EditText(inflater.getContext());
        query.setSingleLine(true);
        query.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setHint(hint);
        queryView = query;
        query.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence text, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence text, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable text) {
                search(text.toString().trim());
            }
        });
        return query;
    }

    private void search(final String text) {
        final PlaceSelectionListener target = listener;
        if (target == null || text.isEmpty() || getContext() == null) {
            return;
        }
        final Geocoder geocoder = new Geocoder(requireContext().getApplicationContext(), Locale.getDefault());
        final List<Place.Field> fields = new ArrayList<>(placeFields);
        new Thread(() -> {
            Place found = null;
            Status error;
            try {
                String server = System.getProperty(GEOCODE_URL_SETTING);
                found = server != null && !server.isEmpty()
                        ? lookUpOnServer(server, text, fields)
                        : lookUpWithGeocoder(geocoder, text, fields);
                error = found == null ? new Status(PlacesStatusCodes.NOT_FOUND, "No place matches \"" + text + "\"") : null;
            } catch (IOException | JSONException e) {
                error = new Status(PlacesStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()));
            }
            final Place place = found;
            final Status status = error;
            mainHandler.post(() -> {
                if (queryView == null || !text.equals(queryView.getText().toString().trim())) {
                    return; // the text changed since: its own lookup answers
                }
                if (place != null) {
                    target.onPlaceSelected(place);
                } else {
                    target.onError(status);
                }
            });
        }, "place-lookup").start();
    }

    private static Place lookUpOnServer(String server, String text, List<Place.Field> fields) throws IOException, JSONException {
        String base = server.endsWith("/") ? server.substring(0, server.length() - 1) : server;
        URL url = new URL(base + "/v1/geocode/forward?query=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Geocoding server answered " + connection.getResponseCode());
            }
            JSONArray addresses = new JSONObject(read(connection.getInputStream())).optJSONArray("addresses");
            if (addresses == null || addresses.length() == 0) {
                return null;
            }
            JSONObject first = addresses.getJSONObject(0);
            String name = first.optString("placeLabel", "");
            if (name.isEmpty() || first.isNull("placeLabel")) {
                name = first.optString("addressLabel", text);
            }
            return toPlace(fields, new LatLng(first.getDouble("latitude"), first.getDouble("longitude")),
                    name, first.optString("formattedAddress", text));
        } finally {
            connection.disconnect();
        }
    }

    private static Place lookUpWithGeocoder(Geocoder geocoder, String text, List<Place.Field> fields) throws IOException {
        List<Address> matches = geocoder.getFromLocationName(text, 1);
        if (matches == null || matches.isEmpty() || !matches.get(0).hasLatitude() || !matches.get(0).hasLongitude()) {
            return null;
        }
        Address address = matches.get(0);
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (formatted.length() > 0) {
                formatted.append(", ");
            }
            formatted.append(address.getAddressLine(i));
        }
        return toPlace(fields, new LatLng(address.getLatitude(), address.getLongitude()),
                address.getFeatureName() != null ? address.getFeatureName() : text,
                formatted.length() > 0 ? formatted.toString() : text);
    }

    private static Place toPlace(List<Place.Field> fields, LatLng location, String name, String formattedAddress) {
        Place.Builder place = Place.builder();
        if (fields.contains(Place.Field.DISPLAY_NAME)) {
            place.setDisplayName(name);
        }
        if (fields.contains(Place.Field.FORMATTED_ADDRESS)) {
            place.setFormattedAddress(formattedAddress);
        }
        if (fields.contains(Place.Field.LOCATION)) {
            place.setLocation(location);
        }
        if (fields.contains(Place.Field.VIEWPORT)) {
            double half = VIEWPORT_SPAN_DEGREES / 2;
            place.setViewport(new LatLngBounds(
                    new LatLng(location.latitude - half, location.longitude - half),
                    new LatLng(location.latitude + half, location.longitude + half)));
        }
        return place.build();
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}

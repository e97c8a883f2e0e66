// Stand-in for the Radar location API: address search, geocoding, trips and tracking over a small address book.
package stubs.radar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import stubs.common.Http;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths as the Radar SDK calls them, relative to its host setting:
 * GET v1/search/autocomplete?query=&near=lat,lng&limit=, GET v1/geocode/forward?query=,
 * GET v1/geocode/reverse?coordinates=lat,lng, GET v1/geocode/ip (a loopback caller is at the book's first address),
 * GET v1/search/places?near=&radius=&limit=,
 * POST v1/trips, PATCH/PUT v1/trips/{externalId}/update, GET v1/trips/{externalId},
 * POST v1/track (the user, with the restaurant geofences that hold the tracked position), GET v1/config.
 * Replies carry {"meta":{"code":200}} beside their data.
 */
public final class RadarServer {

    private static final class Place {
        final String number;
        final String street;
        final String city;
        final String state;
        final String postalCode;
        final double lat;
        final double lon;
        final String placeLabel;

        Place(String number, String street, String city, String state, String postalCode, double lat, double lon, String placeLabel) {
            this.number = number;
            this.street = street;
            this.city = city;
            this.state = state;
            this.postalCode = postalCode;
            this.lat = lat;
            this.lon = lon;
            this.placeLabel = placeLabel;
        }

        String formatted() {
            return number + " " + street + ", " + city + ", " + state + " " + postalCode + " US";
        }
    }

    /**
     * A restaurant's geofence as Radar's dashboard holds it: a circle around the restaurant whose external id is the
     * restaurant's location id on the ordering stand-in (what the app looks the restaurant up by).
     */
    private static final class Geofence {
        final String id;
        final String externalId;
        final String description;
        final double lat;
        final double lon;
        final double radiusMeters;

        Geofence(String id, String externalId, String description, double lat, double lon, double radiusMeters) {
            this.id = id;
            this.externalId = externalId;
            this.description = description;
            this.lat = lat;
            this.lon = lon;
            this.radiusMeters = radiusMeters;
        }

        Map<String, Object> json() {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("_id", id);
            g.put("tag", "restaurant");
            g.put("externalId", externalId);
            g.put("description", description);
            g.put("type", "circle");
            g.put("geometryCenter", Map.of("type", "Point", "coordinates", List.of(lon, lat)));
            g.put("geometryRadius", radiusMeters);
            return g;
        }
    }

    private final List<Place> places = new ArrayList<>();
    private final List<Geofence> geofences = new ArrayList<>();
    private final Map<String, Map<String, Object>> trips = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private HttpServer server;

    public RadarServer() {
        places.add(new Place("200", "Hennepin Ave", "Minneapolis", "MN", "55401", 44.9833, -93.2700, null));
        places.add(new Place("100", "Main St", "Minneapolis", "MN", "55401", 44.9800, -93.2650, "Main Street restaurant"));
        places.add(new Place("2500", "Lake St", "Minneapolis", "MN", "55408", 44.9480, -93.2980, "Lakeside restaurant"));
        places.add(new Place("75", "River Rd", "Saint Paul", "MN", "55102", 44.9440, -93.0930, "Riverside restaurant"));
        places.add(new Place("1200", "Nicollet Mall", "Minneapolis", "MN", "55403", 44.9720, -93.2750, null));
        places.add(new Place("400", "University Ave W", "Saint Paul", "MN", "55103", 44.9560, -93.1100, null));
        places.add(new Place("3100", "Hennepin Ave", "Minneapolis", "MN", "55408", 44.9480, -93.2980, null));
        places.add(new Place("50", "Kellogg Blvd W", "Saint Paul", "MN", "55102", 44.9460, -93.0960, null));
        places.add(new Place("1", "Superior St", "Duluth", "MN", "55802", 46.7867, -92.1005, null)); // far from every restaurant
        // The ordering stand-in's seed restaurants (restaurant ids 1001-1003), 100 m around each.
        geofences.add(new Geofence("geofence-1", "L41001", "Main Street restaurant", 44.9800, -93.2650, 100));
        geofences.add(new Geofence("geofence-2", "L41002", "Lakeside restaurant", 44.9480, -93.2980, 100));
        geofences.add(new Geofence("geofence-3", "L41003", "Riverside restaurant", 44.9440, -93.0930, 100));
    }

    public String start(int port) throws IOException {
        server = Http.loopback(port);
        server.createContext("/", Http.guarded("radar", this::route));
        server.start();
        return Http.baseUrl(server);
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private static Map<String, Object> meta(int code) {
        Map<String, Object> out = new LinkedHashMap<>();
        Map<String, Object> meta = new LinkedHashMap<>();
        meta.put("code", code);
        out.put("meta", meta);
        return out;
    }

    private static double[] coords(String raw) {
        if (raw == null) return null;
        String[] p = raw.split(",");
        if (p.length != 2) return null;
        try {
            return new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double miles(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> address(Place p, double[] from) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("latitude", p.lat);
        a.put("longitude", p.lon);
        a.put("geometry", Map.of("type", "Point", "coordinates", List.of(p.lon, p.lat)));
        a.put("formattedAddress", p.formatted());
        a.put("country", "United States");
        a.put("countryCode", "US");
        a.put("countryFlag", "US");
        a.put("state", p.state.equals("MN") ? "Minnesota" : p.state);
        a.put("stateCode", p.state);
        a.put("postalCode", p.postalCode);
        a.put("city", p.city);
        a.put("county", p.city.equals("Saint Paul") ? "Ramsey County" : "Hennepin County");
        a.put("number", p.number);
        a.put("street", p.street);
        a.put("addressLabel", p.number + " " + p.street);
        a.put("placeLabel", p.placeLabel);
        a.put("layer", p.placeLabel == null ? "address" : "place");
        // Every hit is marked as an exact match in this stub, whereas Radar reports a lower
        // confidence for weaker matches.
        a.put("confidence", "exact");
        if (from != null) a.put("distance", Math.round(miles(from[0], from[1], p.lat, p.lon) * 1609.34));
        return a;
    }

    private List<Place> matching(String query) {
        List<Place> out = new ArrayList<>();
        if (query == null || query.isBlank()) return out;
        // Only places whose address and label contain every query word, as plain substrings, are
        // returned here. Radar instead searches real address data and ranks partial and fuzzy
        // matches.
        String[] words = query.toLowerCase(Locale.US).replace(",", " ").trim().split("\\s+");
        for (Place p : places) {
            String text = (p.formatted() + " " + (p.placeLabel == null ? "" : p.placeLabel)).toLowerCase(Locale.US);
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) out.add(p);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String method = ex.getRequestMethod();
        Map<String, String> q = Http.query(ex);
        if (method.equals("GET") && path.equals("/v1/search/autocomplete")) {
            double[] near = coords(q.get("near"));
            int limit = q.get("limit") == null ? 10 : Integer.parseInt(q.get("limit"));
            List<Place> found = matching(q.get("query"));
            if (near != null) found.sort(Comparator.comparingDouble(p -> miles(near[0], near[1], p.lat, p.lon)));
            List<Object> out = new ArrayList<>();
            for (Place p : found) if (out.size() < limit) out.add(address(p, near));
            Map<String, Object> r = meta(200);
            r.put("addresses", out);
            Http.json(ex, 200, r);
        } else if (method.equals("GET") && path.equals("/v1/geocode/forward")) {
            List<Object> out = new ArrayList<>();
            for (Place p : matching(q.get("query"))) out.add(address(p, null));
            Map<String, Object> r = meta(200);
            r.put("addresses", out);
            Http.json(ex, 200, r);
        } else if (method.equals("GET") && path.equals("/v1/geocode/reverse")) {
            double[] at = coords(q.get("coordinates"));
            if (at == null) {
                Http.json(ex, 400, meta(400));
                return;
            }
            List<Place> sorted = new ArrayList<>(places);
            sorted.sort(Comparator.comparingDouble(p -> miles(at[0], at[1], p.lat, p.lon)));
            List<Object> out = new ArrayList<>();
            // Coordinates more than 25 miles from every book address get an empty list here,
            // unlike Radar, which reverse-geocodes any point it has data for.
            if (!sorted.isEmpty() && miles(at[0], at[1], sorted.get(0).lat, sorted.get(0).lon) < 25) {
                out.add(address(sorted.get(0), at));
            }
            Map<String, Object> r = meta(200);
            r.put("addresses", out);
            Http.json(ex, 200, r);
        } else if (method.equals("GET") && path.equals("/v1/geocode/ip")) {
            Map<String, Object> r = meta(200);
            // This stub does not look up the caller's IP: a loopback caller always gets the book's
            // first street address, and any other caller gets 404. Radar geolocates the IP itself
            // and answers at city level.
            if (!ex.getRemoteAddress().getAddress().isLoopbackAddress() || places.isEmpty()) {
                Http.json(ex, 404, meta(404));
                return;
            }
            r.put("address", address(places.get(0), null));
            r.put("proxy", false);
            Http.json(ex, 200, r);
        } else if (method.equals("GET") && path.equals("/v1/search/places")) {
            double[] near = coords(q.get("near"));
            // The limit parameter is never read here, so every labelled place in the radius is
            // returned. Radar caps results at the limit.
            double radiusMeters = q.get("radius") == null ? 1000 : Double.parseDouble(q.get("radius"));
            List<Object> out = new ArrayList<>();
            for (Place p : places) {
                if (p.placeLabel == null || near == null) continue;
                if (miles(near[0], near[1], p.lat, p.lon) * 1609.34 > radiusMeters) continue;
                Map<String, Object> place = new LinkedHashMap<>();
                place.put("_id", "place-" + Math.abs(p.formatted().hashCode()));
                place.put("name", p.placeLabel);
                place.put("categories", List.of("restaurant"));
                place.put("location", Map.of("type", "Point", "coordinates", List.of(p.lon, p.lat)));
                out.add(place);
            }
            Map<String, Object> r = meta(200);
            r.put("places", out);
            Http.json(ex, 200, r);
        } else if (method.equals("GET") && path.equals("/v1/config")) {
            Map<String, Object> r = meta(200);
            ((Map<String, Object>) r.get("meta")).put("config", new LinkedHashMap<>());
            Http.json(ex, 200, r);
        } else if (method.equals("POST") && path.equals("/v1/trips")) {
            Map<String, Object> body = Http.jsonBody(ex);
            String externalId = Http.str(body, "externalId");
            if (externalId == null) {
                Http.json(ex, 400, meta(400));
                return;
            }
            Map<String, Object> trip = new LinkedHashMap<>();
            synchronized (trips) {
                trip.put("_id", "trip-" + (trips.size() + 1));
                trip.put("externalId", externalId);
                trip.put("metadata", body.get("metadata"));
                trip.put("destinationGeofenceTag", body.get("destinationGeofenceTag"));
                trip.put("destinationGeofenceExternalId", body.get("destinationGeofenceExternalId"));
                trip.put("mode", body.getOrDefault("mode", "car"));
                trip.put("status", "started");
                trip.put("createdAt", Instant.now().toString());
                trips.put(externalId, trip);
            }
            Map<String, Object> r = meta(200);
            r.put("trip", trip);
            // Trip replies here always carry an empty events list.
            r.put("events", List.of());
            Http.json(ex, 200, r);
        } else if (path.startsWith("/v1/trips/")) {
            String rest = path.substring("/v1/trips/".length());
            String externalId = rest.endsWith("/update") ? rest.substring(0, rest.length() - "/update".length()) : rest;
            Map<String, Object> trip;
            synchronized (trips) {
                trip = trips.get(externalId);
                if (trip != null && !method.equals("GET")) {
                    Map<String, Object> body = Http.jsonBody(ex);
                    if (body.get("status") != null) trip.put("status", Http.str(body, "status"));
                    if (body.containsKey("metadata")) trip.put("metadata", body.get("metadata"));
                    trip.put("updatedAt", Instant.now().toString());
                }
            }
            if (trip == null) {
                Http.json(ex, 404, meta(404));
                return;
            }
            Map<String, Object> r = meta(200);
            r.put("trip", trip);
            r.put("events", List.of());
            Http.json(ex, 200, r);
        } else if (method.equals("POST") && path.equals("/v1/track")) {
            Map<String, Object> body = Http.jsonBody(ex);
            String userId = Http.str(body, "userId");
            String deviceId = Http.str(body, "deviceId");
            String key = userId != null ? userId : deviceId != null ? deviceId : "anonymous";
            double lat = Http.num(body, "latitude", 0);
            double lon = Http.num(body, "longitude", 0);
            Map<String, Object> user;
            synchronized (users) {
                user = users.computeIfAbsent(key, k -> {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("_id", "user-" + (users.size() + 1));
                    return u;
                });
                user.put("userId", userId);
                user.put("deviceId", deviceId);
                user.put("location", Map.of("type", "Point", "coordinates", List.of(lon, lat)));
                user.put("locationAccuracy", Http.num(body, "accuracy", 10));
                user.put("foreground", Http.bool(body, "foreground", true));
                user.put("stopped", Http.bool(body, "stopped", false));
                // The source is always reported as foreground, even when the request sends
                // foreground false.
                user.put("source", "FOREGROUND_LOCATION");
                // The geofences the user is in now.
                List<Object> inside = new ArrayList<>();
                for (Geofence g : geofences) {
                    if (miles(lat, lon, g.lat, g.lon) * 1609.34 <= g.radiusMeters) inside.add(g.json());
                }
                user.put("geofences", inside);
                Object tripOptions = body.get("tripOptions");
                if (tripOptions instanceof Map) {
                    synchronized (trips) {
                        Object t = trips.get(Http.str((Map<String, ?>) tripOptions, "externalId"));
                        if (t != null) user.put("trip", t);
                    }
                }
            }
            Map<String, Object> r = meta(200);
            // Events is always empty here. Radar would report geofence entries and exits for the
            // tracked position.
            r.put("events", List.of());
            r.put("user", user);
            Http.json(ex, 200, r);
        } else {
            Http.json(ex, 404, meta(404));
        }
    }
}

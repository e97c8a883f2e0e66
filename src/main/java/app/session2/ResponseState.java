/*
 * Holder of thirteen Object-typed slots, filled in one of two ways. The first constructor sets
 * `key` to the `ProviderOwner` itself. It wires each of the other twelve slots to a memoized
 * `GraphProvider` built from the session, the module, this instance and an index from 0 to 11. The
 * second constructor stores plain values: strings, a JSON reader, location and category info,
 * coordinates, type info, attribute and item arrays, and a note. Readers must know which
 * constructor made an instance, since a slot's type differs between the two.
 */
package app.session2;

import app.location.CategoryInfo;
import json.JsonReader;
import places.Attribute;
import places.Item;
import places.LocationInfo;
import places.TypeInfo;
import providers.ContextTraitsObjectProvider;

public final class ResponseState {
    public final Object attributes;
    public final Object category;
    public final Object description;
    public final Object items;
    public final Object key;
    public final Object label;
    public final Object latitude;
    public final Object location;
    public final Object longitude;
    public final Object note;
    public final Object owner;
    public final Object title;
    public final Object type;

    public ResponseState(SessionProvider session, SessionModule module, ProviderOwner provider) {
        // In this form `key` holds the provider owner, not a string key.
        this.key = provider;
        // The indices do not follow field order; longitude uses 11 and note uses 0. Changing an
        // index binds that slot to a different `GraphProvider` branch.
        this.title = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 1));
        this.owner = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 2));
        this.label = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 7));
        this.description = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 8));
        this.location = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 6));
        this.category = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 9));
        this.latitude = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 5));
        this.longitude = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 11));
        this.type = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 10));
        this.attributes = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 4));
        this.items = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 3));
        this.note = ContextTraitsObjectProvider.memoize(new GraphProvider(session, module, this, 0));
    }

    public ResponseState(String key, String title, JsonReader owner, String label, String description, LocationInfo location, CategoryInfo category, Double latitude, Double longitude, TypeInfo type, Attribute[] attributes, Item[] items, String note) {
        // Each argument is stored as given with no checks, so latitude and longitude, as boxed
        // `Double`, may be null.
        this.key = key;
        this.title = title;
        this.owner = owner;
        this.label = label;
        this.description = description;
        this.location = location;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.attributes = attributes;
        this.items = items;
        this.note = note;
    }
}

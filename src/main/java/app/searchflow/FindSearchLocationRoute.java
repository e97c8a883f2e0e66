/*
 * Serializable route value for the location-search flow that carries one SearchOrigin. The
 * no-argument constructor sets the origin to SearchOrigin.DEFAULT. The two-argument constructor
 * takes a bit mask of fields already read and refuses to build the object if searchOrigin was
 * never read. The static fields supply the parts a serializer and navigation setup use: a lazily
 * built enum serializer for the property, and a map from the SearchOrigin type to a
 * SerializedNavType.
 */
package app.searchflow;

import app.navigation.SerializedNavType;

import util.MapUtils;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

import kotlinx.serialization.Serializable;

import app.serialization.internal.GeneratedSerializerDefaults;

@Serializable
public final class FindSearchLocationRoute {
    public static final FindSearchLocationRouteCompanion Companion = new FindSearchLocationRouteCompanion();
    /**
     * One lazy slot per property. In PUBLICATION mode, racing threads may each run the factory,
     * but only the first result is kept. ProviderFunction kind 0 produces the SearchOrigin enum
     * serializer.
     */
    public static final Lazy[] childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProviderFunction(0))};
    public static final Map serializersByType;

    public final SearchOrigin searchOrigin;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FindSearchLocationRoute) {
                FindSearchLocationRoute that = (FindSearchLocationRoute)other;
                // Identity comparison is enough here because SearchOrigin is an enum, so each
                // constant exists once.
                if (this.searchOrigin == that.searchOrigin) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.searchOrigin.hashCode();
    }

    @Override
    public final String toString() {
        return "FindSearchLocationRoute(searchOrigin=" + this.searchOrigin + ")";
    }

    public FindSearchLocationRoute() {
        this.searchOrigin = SearchOrigin.DEFAULT;
    }

    /**
     * Bit 0 of seen records whether searchOrigin was read. For example, seen = 0 fails the check
     * and throwMissingField reports field mask 1, while seen = 1 passes.
     */
    public FindSearchLocationRoute(int seen, SearchOrigin searchOrigin) {
        if ((seen & 1) != 1) {
            GeneratedSerializerDefaults.throwMissingField(seen, 1, FindSearchLocationRouteSerializer.INSTANCE.getDescriptor());
            // Ends the branch even if throwMissingField returns, so the final field is never left
            // unassigned.
            throw null;
        }

        this.searchOrigin = searchOrigin;
    }

    static {
        Map map;
        KType type = Reflection.typeOf(SearchOrigin.class);

        SerializedNavType serializedNavType = new SerializedNavType(false, 3);
        Pair<KType, SerializedNavType> searchOriginNavType = new Pair(type, serializedNavType);
        // One-entry map keyed by the KType of SearchOrigin.
        map = MapUtils.mapOf(searchOriginNavType);
        serializersByType = map;
    }
}

/*
 * Conversion helpers: analytics events to Bundles, and string maps to and from JSON through a
 * Moshi adapter for Map<String, String>.
 */
package app.ui2;

import android.os.Bundle;

import analytics.AnalyticsEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public abstract class JsonBundleUtils {
    /**
     * Builds one Bundle per event, in list order, holding event_type and event_timestamp. An
     * element that is not an AnalyticsEvent fails with ClassCastException.
     */
    public static final ArrayList toBundles(ArrayList analyticsEvents) {
        ArrayList arrayList = new ArrayList();
        Iterator it = analyticsEvents.iterator();
        while (it.hasNext()) {
            AnalyticsEvent analyticsEvent = (AnalyticsEvent) it.next();
            Bundle bundle = new Bundle();
            bundle.putInt("event_type", analyticsEvent.eventType);
            bundle.putLong("event_timestamp", analyticsEvent.timestamp);
            arrayList.add(bundle);
        }
        return arrayList;
    }

    /**
     * A new builder and adapter are created on every call.
     */
    public static String toJson(Map map) {
        java.lang.reflect.Type mapType = com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, String.class);
        c00.f0_2 builder = new c00.f0_2(0);
        return c00.R_2Kt.i0_2(builder).adapter(mapType, d00.e_2.a, null).toJson(map);
    }

    /**
     * Returns the shared m10.f_2.a map instead of null, both when u30.k_2.E(json) holds and when
     * the adapter yields null.
     */
    public static Map parseJsonMap(String json) {
        if (u30.k_2.E(json)) {
            return m10.f_2.a;
        }
        java.lang.reflect.Type mapType = com.squareup.moshi.Types.newParameterizedType(Map.class, String.class, String.class);
        c00.f0_2 builder = new c00.f0_2(0);
        Map map = (Map) new c00.LibraryJsonAdapter(c00.R_2Kt.i0_2(builder).adapter(mapType, d00.e_2.a, null)).b(json);
        return map == null ? m10.f_2.a : map;
    }
}

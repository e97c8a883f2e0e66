/*
 * EMPTY_OBJECT wraps m10.f_2.a, the same map SavedStateHandleImpl.toMap returns when it has no
 * state.
 */
package app.tasks2;

import kotlin.collections.EmptyList;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonObject;

public abstract class JsonDefaults {
    public static final JsonObject EMPTY_OBJECT = new JsonObject(m10.f_2.a);

    static {
        // Created and discarded
        new JsonArray(EmptyList.INSTANCE);
    }

}

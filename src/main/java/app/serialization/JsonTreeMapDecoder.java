/*
 * Passes a JsonElement and a holder straight to JsonTreeDecoder, adding no behaviour.
 */
package app.serialization;

import com.google.android.gms.common.api.internal.c0_2;

public final class JsonTreeMapDecoder extends JsonTreeDecoder {
    public JsonTreeMapDecoder(JsonElement jsonElement, c0_2 holder) {
        super(jsonElement, holder);
    }
}

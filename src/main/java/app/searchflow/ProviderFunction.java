/*
 * A zero-argument function whose result depends on kind. Kind 0 builds the SearchOrigin enum
 * serializer from the enum's values, as FindSearchLocationRoute.childSerializers requests.
 */
package app.searchflow;

import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.serialization.internal.GeneratedSerializerDefaults;

public final class ProviderFunction implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return GeneratedSerializerDefaults.createEnumSerializer(
                        "com.selnonex.dairyqueen.features.searchlocation.SearchOrigin", SearchOrigin.values());
            default:
                // Any other kind yields Unit, so a caller that needs a serializer must pass 0.
                return Unit.INSTANCE;
        }
    }

    public ProviderFunction(int kind) {
        this.kind = kind;
    }
}

/*
 * Returns the RedeemableKeySerializer singleton, typed as a KSerializer, on every call.
 */
package redeemable;

import kotlinx.serialization.KSerializer;

public final class RedeemableSerializerHolder {

    public final KSerializer serializer() {
        return RedeemableKeySerializer.INSTANCE;
    }
}

/*
 * Returns the RedeemableSerializer singleton from this package as a KSerializer.
 */
package redeemable;

import kotlinx.serialization.KSerializer;

public final class RedeemableSerializerProvider {

    public final KSerializer serializer() {
        return RedeemableSerializer.INSTANCE;
    }
}

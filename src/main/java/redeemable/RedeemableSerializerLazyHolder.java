/*
 * Returns the serializer held in OfferType.cachedSerializer, which Kotlin's Lazy computes on first
 * access.
 */
package redeemable;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class RedeemableSerializerLazyHolder {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) OfferType.cachedSerializer).getValue();
    }
}

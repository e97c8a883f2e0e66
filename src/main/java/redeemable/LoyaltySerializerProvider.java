/*
 * Returns the RedeemableSerializer singleton from the loyalty domain package, typed as a
 * KSerializer.
 */
package redeemable;

import com.selnonex.dairyqueen.common.domain.loyalty.RedeemableSerializer;

import kotlinx.serialization.KSerializer;

public final class LoyaltySerializerProvider {

    public final KSerializer serializer() {
        return RedeemableSerializer.INSTANCE;
    }
}

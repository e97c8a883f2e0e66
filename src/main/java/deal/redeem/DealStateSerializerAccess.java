/*
 * Gives out the shared DealsRedeemCodeInfoRouteSerializer; every call returns the same static
 * instance.
 */
package deal.redeem;

import kotlinx.serialization.KSerializer;

public final class DealStateSerializerAccess {
    public final KSerializer serializer() {
        return DealsRedeemCodeInfoRouteSerializer.instance;
    }
}

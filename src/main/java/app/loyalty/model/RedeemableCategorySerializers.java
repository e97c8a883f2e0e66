/*
 * Returns the RedeemableCategory serializer, resolved through that class's lazily initialized
 * instance.
 */
package app.loyalty.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class RedeemableCategorySerializers {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RedeemableCategory.lazyInstance).getValue();
    }
}

/*
 * A Rejecter whose reject throws the exception HashCombiner.createException builds from its first
 * argument; class setup passes copyUnmodifiable one ProtoMessage-keyed map holding
 * ProtobufConfig(1).
 */
package app.ui2;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import app.rejection.Rejecter;

public final class RejecterSingleGamma implements Rejecter {
    public static final RejecterSingleGamma INSTANCE = new RejecterSingleGamma();

    static {
        ConfigHelpers.copyUnmodifiable(ConfigHelpers.singletonMap(ProtoMessage.class, new ProtobufConfig(1)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashCombiner.createException(obj);
    }
}

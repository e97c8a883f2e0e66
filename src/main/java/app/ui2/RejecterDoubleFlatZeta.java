/*
 * A Rejecter whose reject throws the exception HashCombiner.createException builds from its first
 * argument, never returning. Class setup passes copyUnmodifiable two ProtoMessage-keyed maps, nest
 * level 2, around ProtobufConfig(1).
 */
package app.ui2;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import app.rejection.Rejecter;

public final class RejecterDoubleFlatZeta implements Rejecter {
    public static final RejecterDoubleFlatZeta INSTANCE = new RejecterDoubleFlatZeta();

    static {
        ConfigHelpers.copyUnmodifiable(ConfigHelpers.singletonMap(ProtoMessage.class, ConfigHelpers.nest(ConfigHelpers.singletonMap(ProtoMessage.class, new ProtobufConfig(1)), 2)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashCombiner.createException(obj);
    }
}

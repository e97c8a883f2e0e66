/*
 * A Rejecter whose reject throws the exception HashCombiner.createException builds from its first
 * argument, never returning. Class setup passes copyUnmodifiable five ProtoMessage-keyed maps,
 * nested through levels 2, 3, 4 and 5, wrapped around ProtobufConfig(1).
 */
package app.ui2;

import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;
import app.rejection.Rejecter;

public final class RejecterFiveNested implements Rejecter {
    public static final RejecterFiveNested INSTANCE = new RejecterFiveNested();

    static {
        ConfigHelpers.copyUnmodifiable(ConfigHelpers.singletonMap(ProtoMessage.class, ConfigHelpers.nest(ConfigHelpers.singletonMap(ProtoMessage.class, ConfigHelpers.nest(ConfigHelpers.singletonMap(ProtoMessage.class, ConfigHelpers.nest(ConfigHelpers.singletonMap(ProtoMessage.class, ConfigHelpers.nest(ConfigHelpers.singletonMap(ProtoMessage.class, new ProtobufConfig(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashCombiner.createException(obj);
    }
}

/*
 * A shared Rejecter whose accept always throws HashCombiner.createException(event). On load it
 * builds one withIndex level (2) around a wrapped PropertyTag(1), inside an outer FieldProperty
 * wrap.
 */
package app.ui2;

import callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ThrowingBinding8 implements Rejecter {
    public static final ThrowingBinding8 INSTANCE = new ThrowingBinding8();

    static {
        Class<FieldProperty> type1 = FieldProperty.class;
        ConfigHelpers.build(ConfigHelpers.wrap(FieldProperty.class,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type1, new PropertyTag(1)), 2)));
    }

    @Override
    public final void accept(Object event, Object dispatcher) {
        throw HashCombiner.createException(event);
    }
}

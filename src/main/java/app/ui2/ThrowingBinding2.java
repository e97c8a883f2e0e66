/*
 * A shared Rejecter whose accept always throws the exception returned by
 * HashCombiner.createException(event). On class load it builds a ConfigHelpers structure from
 * FieldProperty.class and does not store the result.
 */
package app.ui2;

import callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ThrowingBinding2 implements Rejecter {
    public static final ThrowingBinding2 INSTANCE = new ThrowingBinding2();

    static {
        Class<FieldProperty> type1 = FieldProperty.class;
        Class<FieldProperty> type2 = FieldProperty.class;
        Class<FieldProperty> type3 = FieldProperty.class;
        // Nesting from the inside out: PropertyTag(1) wrapped, then index 2, wrapped, index 3,
        // wrapped, index 4, with an outer wrap passed to build.
        ConfigHelpers.build(ConfigHelpers.wrap(FieldProperty.class,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type3,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type2,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type1, new PropertyTag(1)), 2)), 3)),
                4)));
    }

    @Override
    public final void accept(Object event, Object dispatcher) {
        throw HashCombiner.createException(event);
    }
}

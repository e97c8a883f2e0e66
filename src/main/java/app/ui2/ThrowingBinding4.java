/*
 * A shared Rejecter whose accept always throws the exception HashCombiner.createException(event)
 * returns. Loading the class once runs a build of nested ConfigHelpers wrappers, whose result is
 * not kept.
 */
package app.ui2;

import callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ThrowingBinding4 implements Rejecter {
    public static final ThrowingBinding4 INSTANCE = new ThrowingBinding4();

    static {
        Class<FieldProperty> type1 = FieldProperty.class;
        Class<FieldProperty> type2 = FieldProperty.class;
        Class<FieldProperty> type3 = FieldProperty.class;
        Class<FieldProperty> type4 = FieldProperty.class;
        Class<FieldProperty> type5 = FieldProperty.class;
        Class<FieldProperty> type6 = FieldProperty.class;
        // Starts from PropertyTag(1), then alternates wrap with FieldProperty.class and withIndex
        // for indexes 2 through 7. An outermost wrap is passed to build; every typeN local is
        // FieldProperty.class.
        ConfigHelpers.build(ConfigHelpers.wrap(FieldProperty.class,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type6,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type5,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type4,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type3,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type2,
                ConfigHelpers.withIndex(ConfigHelpers.wrap(type1, new PropertyTag(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void accept(Object event, Object dispatcher) {
        throw HashCombiner.createException(event);
    }
}

/*
 * A shared Rejecter whose accept always throws HashCombiner.createException(event). On load it
 * builds a single FieldProperty wrap around PropertyTag(1).
 */
package app.ui2;

import callbacks.Rejecter;
import app.errors.HashCombiner;
import app.reflect.ConfigHelpers;

public final class ThrowingBinding6 implements Rejecter {
    public static final ThrowingBinding6 INSTANCE = new ThrowingBinding6();

    static {
        ConfigHelpers.build(ConfigHelpers.wrap(FieldProperty.class, new PropertyTag(1)));
    }

    @Override
    public final void accept(Object event, Object dispatcher) {
        throw HashCombiner.createException(event);
    }
}

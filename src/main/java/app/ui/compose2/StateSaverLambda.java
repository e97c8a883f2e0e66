package app.ui.compose2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The two halves of BooleanStateHolder's saver: kind 0 restores a holder from its saved Boolean, kind 1 saves a
 * holder as its Boolean (called with the saver scope first).
 */
public final class StateSaverLambda implements Function1, Function2 {
    public final int kind;

    public StateSaverLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return new BooleanStateHolder((Boolean) value);
    }

    @Override
    public Object invoke(Object scope, Object holder) {
        return ((BooleanStateHolder) holder).isEnabled();
    }
}

package app.ui.compose2;

import kotlin.jvm.functions.Function1;

/**
 * The restore half of BooleanStateHolder's saver (kind 0): a holder from its saved Boolean.
 */
public final class StateSaverLambda implements Function1 {
    public final int kind;

    public StateSaverLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return new BooleanStateHolder((Boolean) value);
    }
}

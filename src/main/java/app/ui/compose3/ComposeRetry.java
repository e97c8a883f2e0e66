/*
 * Restart lambda that calls IconsKt.renderIcon again with the captured flag, value and changed,
 * with the low bit of changed set through ComposerOps.updateChangedFlags. Every kind makes the
 * same call, and the Integer argument is only checked for null.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.composer.Composer;
import app.composer.ComposerOps;

public final class ComposeRetry implements Function2 {

    public final int kind;
    public final int flag;
    public final long value;
    public final int changed;

    /**
     * The parameter order differs from the field order: kind is the third argument and value is
     * the fourth.
     */
    public ComposeRetry(int flag, int changed, int kind, long value) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        switch (kind) {
            case 0:
                IconsKt.renderIcon(flag, value, composer, ComposerOps.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                IconsKt.renderIcon(flag, value, composer, ComposerOps.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}

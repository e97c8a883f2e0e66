/*
 * Stores the arguments for ConfirmDialog.showConfirmDialog and replays them each time it is
 * invoked with a composer, so the same dialog call repeats with identical inputs. The second
 * invoke argument is cast to Integer and unboxed, but its value is not used. The changedFlags and
 * defaultFlags set at construction are used instead.
 */
package app.ui.compose2;

import h3.j_2;
import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.network.f_2;

import app.ui.deals.ConfirmDialog;

import w3.q_2;

public final class ContentInvokeLambda implements Function2 {
    public final int variant;
    public final boolean enabled;
    public final Function0 onClick;
    public final q_2 modifier;
    public final f_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The seventh argument picks variant; the fifth and sixth become changedFlags and
     * defaultFlags.
     */
    public ContentInvokeLambda(boolean enabled, Function0 onClick, q_2 modifier, f_2 content, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                s_2 composer = (s_2) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changedFlags is forced on before j_2.o, so 4 becomes 5; defaultFlags
                // passes through unchanged.
                ConfirmDialog.showConfirmDialog(this.enabled, this.onClick, this.modifier, this.content, composer, j_2.o(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                s_2 composer2 = (s_2) obj;
                ((Integer) obj2).intValue();
                ConfirmDialog.showConfirmDialog(this.enabled, this.onClick, this.modifier, this.content, composer2, j_2.o(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}

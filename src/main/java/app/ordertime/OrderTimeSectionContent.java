/*
 * Content lambda that renders a row from the arguments captured at construction. The constructor
 * used decides the target: the first sets caseIndex 0 and calls CartOrderTimeKt.OptionRow, the
 * second sets 1 and calls TipContainerKt.TipContainer. Both forward the title, subtitle, click
 * callback, modifier, and the enabled and selected flags.
 */
package app.ordertime;

import app.ui2.TipContainerKt;

import runtime.Composer;
import runtime.ComposeUtils;

import modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderTimeSectionContent implements Function2 {
    public final int caseIndex;
    public final boolean enabled;
    public final int flags;
    public final String title;
    public final Function0 onClick;
    public final String subtitle;
    public final Modifier2 modifier;
    public final boolean selected;
    public final int changed;

    public OrderTimeSectionContent(String str, String str2, boolean z, Function0 function0, Modifier2 modifier2, boolean z2, int i, int i2) {
        this.caseIndex = 0;
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier2;
        this.selected = z2;
        this.changed = i;
        this.flags = i2;
    }

    /**
     * Takes the same fields as the first constructor in a different parameter order; the order
     * alone selects TipContainer.
     */
    public OrderTimeSectionContent(String str, boolean z, Modifier2 modifier2, Function0 function0, String str2, boolean z2, int i, int i2) {
        this.caseIndex = 1;
        this.title = str;
        this.enabled = z;
        this.modifier = modifier2;
        this.onClick = function0;
        this.subtitle = str2;
        this.selected = z2;
        this.changed = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0: {
                // The incoming Integer is unboxed but unused; the flags captured at construction
                // are used instead.
                Composer composer = (Composer) o;
                ((Integer) o1).intValue();
                // changed | 1 forces bit 0 on before updateChangedFlags, so for changed 6 the
                // value 7 is passed; flags goes through unchanged.
                CartOrderTimeKt.OptionRow(ComposeUtils.updateChangedFlags(this.changed | 1), this.flags, composer, this.title, this.subtitle, this.onClick, this.modifier, this.enabled, this.selected);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) o;
                ((Integer) o1).intValue();
                TipContainerKt.TipContainer(ComposeUtils.updateChangedFlags(this.changed | 1), this.flags, composer2, this.title, this.subtitle, this.onClick, this.modifier, this.enabled, this.selected);
                return Unit.INSTANCE;
            }
        }
    }
}

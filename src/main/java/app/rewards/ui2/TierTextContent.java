/*
 * Lambda that forwards a stored title, modifier, text and background colours, and two ints to
 * RewardsComposablesKt.showLabelText.
 */
package app.rewards.ui2;

import app.compose.layout.Modifier2;
import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierTextContent implements Function2 {
    public final long backgroundColor;
    public final Modifier2 modifier;
    public final int overflow;
    public final int textAlign;
    public final long textColor;
    public final String title;

    public TierTextContent(String str, Modifier2 modifier, long j, long j2, int i, int i2) {
        this.title = str;
        this.modifier = modifier;
        this.textColor = j;
        this.backgroundColor = j2;
        this.textAlign = i;
        this.overflow = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // textAlign is OR-ed with 1 and run through updateChangedFlags as the changed flags, and
        // overflow goes in as the last argument. For example, textAlign 6 becomes 7.
        RewardsComposablesKt.showLabelText(this.title, this.modifier, this.textColor, this.backgroundColor, (Composer) composer, ComposeUtils.updateChangedFlags(this.textAlign | 1), this.overflow);
        return Unit.INSTANCE;
    }
}

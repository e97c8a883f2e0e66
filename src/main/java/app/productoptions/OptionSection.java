/*
 * Composable lambda that renders one StyledText in one of three ways chosen by classId. 0 gives
 * PreferenceItems annotated text, 1 gives a schedule caption, and anything else gives a referral
 * header. Every path ignores the incoming flags and passes flags built from 1.
 */
package app.productoptions;

import app.compose.lambdas.ScheduleViews;

import app.referral.FanReferralScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.ComposerSession;

import text.StyledText;

public final class OptionSection implements Function2 {
    public final int classId;
    public final StyledText group;

    /**
     * The second int is unused, and only i2 decides the branch.
     */
    public OptionSection(StyledText styledText, int i, int i2) {
        this.classId = i2;
        this.group = styledText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        StyledText styledText = this.group;
        ComposerSession composer = (ComposerSession) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                PreferenceItems.INSTANCE.annotatedText(styledText, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = ComposeUtils.updateChangedFlags(1);
                ScheduleViews.Caption(styledText, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = ComposeUtils.updateChangedFlags(1);
                FanReferralScreenKt.ReferralHeader(styledText, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}

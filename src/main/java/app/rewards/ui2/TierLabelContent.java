/*
 * Lambda that calls RewardsComposablesKt.showRewardItem with a stored card model, style and color.
 */
package app.rewards.ui2;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierLabelContent implements Function2 {
    public final long color;
    public final RewardsCardModel modifier;
    public final int style;

    public TierLabelContent(RewardsCardModel rewardsCardModel, int i, long j, int i2) {
        this.modifier = rewardsCardModel;
        this.style = i;
        this.color = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        ((Integer) obj).intValue();
        // The changed flags are always updateChangedFlags(1), whatever int the lambda receives.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
        long j = this.color;
        RewardsComposablesKt.showRewardItem(this.modifier, this.style, j, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}

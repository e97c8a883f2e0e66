/*
 * Restart lambda for a LockedTier. Kind 0 calls RewardsScreens.RewardItems again and any other
 * kind calls LockedRewardBanner, each with the stored tier and changed flags built from index.
 */
package app.rewards.ui2;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TierActionContent implements Function2 {
    public final LockedTier content;
    public final int index;
    public final int kind;

    /**
     * The arguments arrive as tier, index and then kind.
     */
    public TierActionContent(LockedTier lockedTier, int i, int i2) {
        this.kind = i2;
        this.content = lockedTier;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                ((Integer) obj).intValue();
                // The low bit is set before updateChangedFlags. For example, an index of 4 passes
                // 5, and an odd index passes unchanged.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(this.index | 1);
                RewardsScreens.RewardItems(this.content, (Composer) composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj).intValue();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(this.index | 1);
                RewardsScreens.LockedRewardBanner(this.content, (Composer) composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

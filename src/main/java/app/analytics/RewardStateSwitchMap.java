/*
 * Fills an int table at class load, with one slot per RewardClaimState value: slots 0, 1 and 2 get
 * case numbers 1, 2 and 3.
 */
package app.analytics;

import rewards.RewardClaimState;
import state.StateHolder;

// Lookup table used by switch statements over RewardClaimState
public abstract class RewardStateSwitchMap {
    public static final int[] $SwitchMap$rewards$RewardClaimState;

    static {
        // The table is sized from the enum's value count, and any slot left unfilled stays 0,
        // which matches none of the case numbers 1 to 3.
        int[] iArr = new int[RewardClaimState.values().length];
        try {
            StateHolder stateHolder = RewardClaimState.stateHolder;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each store has its own try, so a NoSuchFieldError from one read leaves only that slot at
        // 0 while the others are still filled.
        try {
            StateHolder stateHolder = RewardClaimState.stateHolder;
            iArr[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            StateHolder stateHolder = RewardClaimState.stateHolder;
            iArr[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$rewards$RewardClaimState = iArr;
    }
}

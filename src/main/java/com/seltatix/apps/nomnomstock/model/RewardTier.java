package com.seltatix.apps.nomnomstock.model;

/**
 * A points band of the rewards home: from minPoints to maxPoints the header shows
 * backgroundResId and the views in viewIds.
 */
public class RewardTier {
    public final int minPoints;
    public final int maxPoints;
    public final int backgroundResId;
    public final int[] viewIds;

    public RewardTier(int minPoints, int maxPoints, int backgroundResId, int... viewIds) {
        this.minPoints = minPoints;
        this.maxPoints = maxPoints;
        this.backgroundResId = backgroundResId;
        this.viewIds = viewIds;
    }

    public boolean contains(int points) {
        return points >= minPoints && points <= maxPoints;
    }
}

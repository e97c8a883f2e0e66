package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import android.text.format.DateUtils;

import com.seltatix.NomNomCoreSDK.Models.RichMessage;

/**
 * A bonus tile of the rewards catalog, made from a rich message.
 */
public class BonusTile {
    private final RichMessage richMessage;

    public BonusTile(RichMessage richMessage) {
        this.richMessage = richMessage;
    }

    public RichMessage getRichMessage() {
        return richMessage;
    }

    /** True when the message is taken down before the end of today. */
    public boolean expiresToday() {
        return richMessage != null && richMessage.takeDownTime != null
                && DateUtils.isToday(richMessage.takeDownTime.getTime());
    }
}

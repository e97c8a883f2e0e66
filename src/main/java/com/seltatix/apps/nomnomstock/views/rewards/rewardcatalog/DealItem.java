/*
 * Holds one kind of deal content: a redeemable reward, a loyalty reward or a rich message. type
 * names which one it is. Each one-argument constructor fills one field and sets the matching type.
 * The no-argument constructor leaves every field null, and DealItem$$Parcelable creates items with
 * it and then fills the fields.
 */
package com.seltatix.apps.nomnomstock.views.rewards.rewardcatalog;

import com.seltatix.NomNomCoreSDK.Models.LoyaltyRedeemableReward;
import com.seltatix.NomNomCoreSDK.Models.LoyaltyReward;
import com.seltatix.NomNomCoreSDK.Models.RichMessage;

import org.parceler.Parcel;

@Parcel
public class DealItem {
    public LoyaltyRedeemableReward redeemableReward;
    public LoyaltyReward loyaltyReward;
    public ItemType type;
    public RichMessage richMessage;

    public DealItem() {
    }

    public DealItem(LoyaltyRedeemableReward redeemableReward) {
        this.redeemableReward = redeemableReward;
        type = ItemType.LoyaltyRedeemableReward;
    }

    public DealItem(LoyaltyReward loyaltyReward) {
        this.loyaltyReward = loyaltyReward;
        type = ItemType.LoyaltyReward;
    }

    public DealItem(RichMessage richMessage) {
        this.richMessage = richMessage;
        type = ItemType.RichMessage;
    }

    /**
     * The numbers 1 to 3 are held in value, but parceling stores only the constant's name.
     */
    public enum ItemType {
        LoyaltyRedeemableReward(1),
        LoyaltyReward(2),
        RichMessage(3);
        public int value;

        ItemType(int i) {
            value = i;
        }
    }
}

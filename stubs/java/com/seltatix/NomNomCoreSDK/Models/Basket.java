// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import com.seltatix.NomNomCoreSDK.Enums.DeliveryMode;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;

/** The open order of the ordering API, as its last reply described it. */
@Parcel
public class Basket {
    public String id;
    public Store store;
    public List<BasketProduct> products = new ArrayList<>();
    public List<LoyaltyReward> appliedRewards = new ArrayList<>();
    public List<BasketCustomField> customFields = new ArrayList<>();
    public String deliveryMode;
    public String earliestReadyTime;
    public String timeWanted;
    public double subtotal;
    public double tip;
    public double total;
    public FavoriteOrder favoriteOrder;
    public DeliveryAddress deliveryAddress;

    public Basket() {
    }

    public DeliveryMode getDeliveryMode() {
        return DeliveryMode.fromValue(deliveryMode);
    }

    public int getTotalProductsCount() {
        int count = 0;
        if (products != null) {
            for (BasketProduct p : products) {
                count += p.quantity;
            }
        }
        return count;
    }

    public boolean hasApplied(LoyaltyReward reward) {
        if (reward == null || appliedRewards == null) {
            return false;
        }
        for (LoyaltyReward r : appliedRewards) {
            if (r.rewardId == reward.rewardId) {
                return true;
            }
        }
        return false;
    }

    /** The tip for a percentage of the subtotal, rounded to cents. */
    public double calculateTip(int percent) {
        return Math.round(subtotal * percent) / 100.0;
    }

    /** Sets the tip as a percentage of the subtotal; the total follows. */
    public void setTip(int percent) {
        double newTip = calculateTip(percent);
        total = total - tip + newTip;
        tip = newTip;
    }
}

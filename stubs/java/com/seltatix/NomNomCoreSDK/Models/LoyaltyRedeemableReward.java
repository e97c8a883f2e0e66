// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A reward that can be bought with points. */
@Parcel
public class LoyaltyRedeemableReward {
    public int redeemableId = 0;
    public String name;
    public String description;
    public String metaData;
    public int pointsRequiredToRedeem = 0;
    public String redeemableImageUrl;
    public boolean forAllOrders = true;
    public boolean forInStores = false;
    public boolean forOnlineOrderOnly = false;

    public LoyaltyRedeemableReward() {
    }

    public int getRedeemableId() {
        return redeemableId;
    }

    public void setRedeemableId(int redeemableId) {
        this.redeemableId = redeemableId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public int getPointsRequiredToRedeem() {
        return pointsRequiredToRedeem;
    }

    public void setPointsRequiredToRedeem(int pointsRequiredToRedeem) {
        this.pointsRequiredToRedeem = pointsRequiredToRedeem;
    }

    public String getRedeemableImageUrl() {
        return redeemableImageUrl;
    }

    public void setRedeemableImageUrl(String redeemableImageUrl) {
        this.redeemableImageUrl = redeemableImageUrl;
    }

    public boolean isForAllOrders() {
        return forAllOrders;
    }

    public void setForAllOrders(boolean forAllOrders) {
        this.forAllOrders = forAllOrders;
    }

    public boolean isForInStores() {
        return forInStores;
    }

    public void setForInStores(boolean forInStores) {
        this.forInStores = forInStores;
    }

    public boolean isForOnlineOrderOnly() {
        return forOnlineOrderOnly;
    }

    public void setForOnlineOrderOnly(boolean forOnlineOrderOnly) {
        this.forOnlineOrderOnly = forOnlineOrderOnly;
    }
}

// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A reward or offer of the loyalty API. */
@Parcel
public class LoyaltyReward {
    public long rewardId = 0;
    public String name;
    public String description;
    public String imageUrl;
    public String metaData;
    public Date availableFrom;
    public Date expiresOn;
    public Date readAt;
    public String externalReference;
    public String reference;
    public String rewardProperties;
    public CampaignType campaignType = CampaignType.Loyalty;
    public boolean forAllOrders = true;
    public boolean forInStores = false;
    public boolean forOnlineOrderOnly = false;

    public LoyaltyReward() {
    }

    public long getRewardId() {
        return rewardId;
    }

    public void setRewardId(long rewardId) {
        this.rewardId = rewardId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getMetaData() {
        return metaData;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public Date getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(Date availableFrom) {
        this.availableFrom = availableFrom;
    }

    public Date getExpiresOn() {
        return expiresOn;
    }

    public void setExpiresOn(Date expiresOn) {
        this.expiresOn = expiresOn;
    }

    public Date getReadAt() {
        return readAt;
    }

    public void setReadAt(Date readAt) {
        this.readAt = readAt;
    }

    public String getExternalReference() {
        return externalReference;
    }

    public void setExternalReference(String externalReference) {
        this.externalReference = externalReference;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getRewardProperties() {
        return rewardProperties;
    }

    public void setRewardProperties(String rewardProperties) {
        this.rewardProperties = rewardProperties;
    }

    public CampaignType getCampaignType() {
        return campaignType;
    }

    public void setCampaignType(CampaignType campaignType) {
        this.campaignType = campaignType;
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

    public enum CampaignType {
        Loyalty, Offer
    }

    public boolean isAvailableNow() {
        Date now = new Date();
        return (availableFrom == null || !availableFrom.after(now)) && (expiresOn == null || expiresOn.after(now));
    }

    public boolean isFuture() {
        return availableFrom != null && availableFrom.after(new Date());
    }
}

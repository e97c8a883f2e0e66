// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A redemption code made from a reward. */
@Parcel
public class LoyaltyRedemption {
    public long redemptionId = 0;
    public String code;
    public Date expiringAt;

    public LoyaltyRedemption() {
    }

    public long getRedemptionId() {
        return redemptionId;
    }

    public void setRedemptionId(long redemptionId) {
        this.redemptionId = redemptionId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Date getExpiringAt() {
        return expiringAt;
    }

    public void setExpiringAt(Date expiringAt) {
        this.expiringAt = expiringAt;
    }
}

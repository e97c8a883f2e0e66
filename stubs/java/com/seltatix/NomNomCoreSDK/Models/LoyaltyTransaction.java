// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A loyalty account event (check-in, redemption, reload). */
@Parcel
public class LoyaltyTransaction {
    public long id = 0;
    public Date date;
    public String eventType;
    public double eventAmount = 0;
    public int storeNumber = 0;
    public LoyaltyCard card;

    public LoyaltyTransaction() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public double getEventAmount() {
        return eventAmount;
    }

    public void setEventAmount(double eventAmount) {
        this.eventAmount = eventAmount;
    }

    public int getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(int storeNumber) {
        this.storeNumber = storeNumber;
    }

    public LoyaltyCard getCard() {
        return card;
    }

    public void setCard(LoyaltyCard card) {
        this.card = card;
    }
}

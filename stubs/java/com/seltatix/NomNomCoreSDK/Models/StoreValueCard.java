// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A gift card. */
@Parcel
public class StoreValueCard {
    public String cardName;
    public String cardNumber;
    public String cardPin;
    public double balance = 0;
    public int designId = 0;
    public String image;
    public boolean preferred = false;
    public boolean savedBillingAccount = false;

    public StoreValueCard() {
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardPin() {
        return cardPin;
    }

    public void setCardPin(String cardPin) {
        this.cardPin = cardPin;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getDesignId() {
        return designId;
    }

    public void setDesignId(int designId) {
        this.designId = designId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }

    public boolean isSavedBillingAccount() {
        return savedBillingAccount;
    }

    public void setSavedBillingAccount(boolean savedBillingAccount) {
        this.savedBillingAccount = savedBillingAccount;
    }

    public String lastThreeDigits() {
        return cardNumber == null || cardNumber.length() < 3 ? cardNumber : cardNumber.substring(cardNumber.length() - 3);
    }
}

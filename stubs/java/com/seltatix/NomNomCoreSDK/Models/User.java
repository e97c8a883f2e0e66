// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.Models;

import org.parceler.Parcel;

import java.util.*;

/** A member or guest. */
@Parcel
public class User {
    public String userId;
    public String firstName;
    public String lastName;
    public String emailAddress;
    public String secondaryEmailAddress;
    public String password;
    public String contactNumber;
    public String birthday;
    public String zipCode;
    public String qrCode;
    public String referralCode;
    public String inviteCode;
    public String imageUrl;
    public String facebookImageUrl;
    public String favouriteLocations;
    public String basketId;
    public boolean emailSubscription = false;
    public boolean pushNotificationSubscription = false;
    public boolean termsAndConditions = false;
    public boolean facebookUser = false;
    public boolean emailVerified = false;
    public Map<String, String> surveyAnswers = new HashMap<>();

    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getSecondaryEmailAddress() {
        return secondaryEmailAddress;
    }

    public void setSecondaryEmailAddress(String secondaryEmailAddress) {
        this.secondaryEmailAddress = secondaryEmailAddress;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFacebookImageUrl() {
        return facebookImageUrl;
    }

    public void setFacebookImageUrl(String facebookImageUrl) {
        this.facebookImageUrl = facebookImageUrl;
    }

    public String getFavouriteLocations() {
        return favouriteLocations;
    }

    public void setFavouriteLocations(String favouriteLocations) {
        this.favouriteLocations = favouriteLocations;
    }

    public String getBasketId() {
        return basketId;
    }

    public void setBasketId(String basketId) {
        this.basketId = basketId;
    }

    public boolean isEmailSubscription() {
        return emailSubscription;
    }

    public void setEmailSubscription(boolean emailSubscription) {
        this.emailSubscription = emailSubscription;
    }

    public boolean isPushNotificationSubscription() {
        return pushNotificationSubscription;
    }

    public void setPushNotificationSubscription(boolean pushNotificationSubscription) {
        this.pushNotificationSubscription = pushNotificationSubscription;
    }

    public boolean isTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(boolean termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public void setFacebookUser(boolean facebookUser) {
        this.facebookUser = facebookUser;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public Map<String, String> getSurveyAnswers() {
        return surveyAnswers;
    }

    public void setSurveyAnswers(Map<String, String> surveyAnswers) {
        this.surveyAnswers = surveyAnswers;
    }

    public String communicationEmail() {
        return secondaryEmailAddress != null && !secondaryEmailAddress.isEmpty() ? secondaryEmailAddress : emailAddress;
    }

    public boolean hasEmailVerified() {
        return emailVerified;
    }
}

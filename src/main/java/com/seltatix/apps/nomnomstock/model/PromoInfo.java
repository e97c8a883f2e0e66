package com.seltatix.apps.nomnomstock.model;

/**
 * The rewards screen's promo block: heading, learn-more link and the card shown to guests,
 * members and sweepstakes entrants.
 */
public class PromoInfo {
    public String heading;
    public String learnMoreText;
    public String learnMoreUrl;
    public boolean hideInProduction;
    public PromoCard guestCard;
    public PromoCard memberCard;
    public PromoCard sweepsCard;
    public PromoCard sweepsEnteredCard;

    public PromoCard getGuestCard() {
        return guestCard;
    }

    public PromoCard getMemberCard() {
        return memberCard;
    }

    public PromoCard getSweepsCard() {
        return sweepsCard;
    }

    public PromoCard getSweepsEnteredCard() {
        return sweepsEnteredCard;
    }

    public boolean hasSweeps() {
        return sweepsCard != null;
    }
}

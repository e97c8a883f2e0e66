package com.seltatix.apps.nomnomstock.views.giftcards.mergecards;

import com.seltatix.NomNomCoreSDK.Models.StoreValueCard;

/**
 * A screen that lets the member pick gift cards from a list: told of each tap, and asked which
 * cards are ticked.
 */
public interface CardSelectionListener {
    void onCardClicked(StoreValueCard card);

    boolean isCardSelected(StoreValueCard card);
}

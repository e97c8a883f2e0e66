package com.seltatix.apps.nomnomstock.views.giftcards.transfercard;

/**
 * A screen told which contact the member picked to receive a gift card. The picker calls
 * onRecipientSelected; screens answer either name.
 */
public interface RecipientSelectionListener {
    default void onRecipientSelected(String recipient) {
        onRecipientChosen(recipient);
    }

    default void onRecipientChosen(String recipient) {
    }
}

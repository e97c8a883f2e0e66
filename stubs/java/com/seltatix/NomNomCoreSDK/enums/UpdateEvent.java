// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomCoreSDK.enums;

/** A change the SDK announces through a local broadcast; action is the broadcast's action. */
public enum UpdateEvent {
    AccountStatusUpdated,
    AuthFailure,
    BasketCreated,
    BasketDeleted,
    BasketStoreChanged,
    BasketSubmitted,
    BasketUpdated,
    NewsItemsUpdated,
    OrderCancelled,
    OrdersUpdated,
    RewardsUpdated,
    RichMessagesUpdated,
    StoresUpdated,
    AccountHistoryUpdated,
    CardsUpdated,
    DataDownloaded,
    LoyaltyRedemptionUpdated,
    MetaDataUpdated;

    public final String action;
    public final String value;
    public final String key;

    UpdateEvent() {
        this.action = "com.seltatix.NomNomCoreSDK." + name();
        this.value = action;
        this.key = action;
    }
}

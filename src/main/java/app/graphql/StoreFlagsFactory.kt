package app.graphql

import app.menu4.StoreFlags

/** StoreFlags by field name, as FulfillmentFlagsAdapter builds it (the class is Java). */
fun StoreFlags(
    canPickup: Boolean,
    dispatchFlag: Boolean,
    onlineOrderingFlag: Boolean,
    isAvailableFlag: Boolean,
    elveTroFlag: Boolean,
    driveThruFlag: Boolean,
    breakfastFlag: Boolean,
    cakesFlag: Boolean,
    creditCardFlag: Boolean,
    giftCardsFlag: Boolean,
    deliveryFlag: Boolean,
    mtdFlag: Boolean,
    temporarilyClosedFlag: Boolean,
    supportsSplitPayments: Boolean,
    supportsManualFire: Boolean,
    dineInFlag: Boolean,
    supportsScheduledDelivery: Boolean,
): StoreFlags = StoreFlags(
    canPickup, dispatchFlag, onlineOrderingFlag, isAvailableFlag, elveTroFlag, driveThruFlag,
    breakfastFlag, cakesFlag, creditCardFlag, giftCardsFlag, deliveryFlag, mtdFlag,
    temporarilyClosedFlag, supportsSplitPayments, supportsManualFire, dineInFlag,
    supportsScheduledDelivery,
)

package app.dinein

import app.deeplink.DeepLinkMenuState

/** How a failed dine-in location lookup is reported. */
val DineInLocationFailure: DeepLinkMenuState
    get() = DineInStatusErrorType.DINE_IN_STATUS_ERROR

/** How a failed dine-in cart creation is reported. */
val DineInCartFailure: CreateDineInCartErrorState
    get() = CreateDineInCartErrorState.INSTANCE

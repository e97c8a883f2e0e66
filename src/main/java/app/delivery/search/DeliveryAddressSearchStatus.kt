package app.delivery.search

/** The search screen's status part: the error shown for the chosen address. */
typealias DeliveryAddressSearchStatus = AddressChosenErrorState

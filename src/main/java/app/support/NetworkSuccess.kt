package app.support

/** The successful dispatch cart call under the name the cart creation checks for. */
typealias NetworkSuccess = DealsDetailViewState

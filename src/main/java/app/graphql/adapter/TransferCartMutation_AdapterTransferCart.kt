package app.graphql.adapter

/** The response adapter of TransferCartMutation (its data is TransferBasketData). */
typealias TransferCartMutation_AdapterTransferCart = TransferBasketAdapter

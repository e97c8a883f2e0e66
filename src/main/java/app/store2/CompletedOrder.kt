package app.store2

/**
 * The tracked dispatch order was delivered or canceled, so tracking has stopped.
 */
object CompletedOrder : StoreOpenStatus()

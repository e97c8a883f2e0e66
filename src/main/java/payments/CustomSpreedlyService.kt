package payments

/** The custom Spreedly token service (checkout.MultiDelegate's tokenizer) under the class the graph builds. */
typealias CustomSpreedlyService = app.gateway.SpreedlyGateway

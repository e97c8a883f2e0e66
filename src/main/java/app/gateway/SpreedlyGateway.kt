package app.gateway

/** The Spreedly payment gateway over the Spreedly API service. */
class SpreedlyGateway(@JvmField val apiService: Any?)

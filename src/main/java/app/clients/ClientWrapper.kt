package app.clients

/** Wraps one client (the Spreedly client or the device service). */
class ClientWrapper(@JvmField val client: Any?)

package app.config

/**
 * One merged class for several small sources, told apart by [kind]: the checkout fragment's event
 * sink is handed kind 2 (which it does not keep), the HTTP stack's dependency lookup answers a new
 * kind 0.
 */
class ConfigFlagSource(@JvmField val kind: Int)

package app.mapping

/**
 * One mapper class for several analytics mappers, told apart by their kind (6: the content events'
 * mapper, 24: the cart and price events' mapper).
 */
class Mapper(@JvmField val kind: Int)

package app.tagged

/** Wraps the user repository for the cart analytics tracker. */
class UserWrapper(@JvmField val userRepository: Any?)

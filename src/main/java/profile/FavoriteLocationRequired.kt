package profile

/** The profile cannot be saved without a favorite location: the screen says so. */
object FavoriteLocationRequired : NamedValueHolder()

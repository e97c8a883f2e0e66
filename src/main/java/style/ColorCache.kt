package style

import javax.inject.Inject
import javax.inject.Singleton

/** One per application; the graph fills the main activity's field with it. */
@Singleton
class ColorCache @Inject constructor()

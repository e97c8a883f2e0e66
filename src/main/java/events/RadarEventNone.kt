package events

import app.auth.RadarEvent

/** Nothing of a saved order was added to the cart. */
object RadarEventNone : RadarEvent()

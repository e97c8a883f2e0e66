package events

import app.auth.RadarEvent

/** A saved order was added to the cart, but some of its items could not be (the server named errors). */
class RadarEventError : RadarEvent()

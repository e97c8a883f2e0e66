package events

import app.auth.RadarEvent

/** A saved order's items were all added to the cart (FavoriteOrderCartAdder.addToCart). */
class RadarEventOk : RadarEvent()

package tracking

import app.analytics.LocationSearchErrorType

/** The delivery address search: its place lookup or its store search near the chosen address failed. */
object SearchOrigin : LocationSearchErrorType("Delivery Address Search Error")

package app.analytics.events

import app.analytics.LocationSearchErrorType

/** The restaurant search around a location failed (the request or its reply). */
object ApiSearchFailure : LocationSearchErrorType("API Search Failure")

/** There was no usable location to search around. */
object LocationSearchFailure : LocationSearchErrorType("Location Search Failure")

package app.text

import app.reflect.ConfigHelpers

/** [first], [second] and [third] joined (ConfigHelpers.concat3), as the restaurant card builds "City, ST". */
fun concat3(first: String, second: String, third: String): String = ConfigHelpers.concat3(first, second, third)

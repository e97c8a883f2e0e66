package app.ui2

import app.ui2.lc_2

/*
 * Radar's place reader (library internals under the app's package), moved verbatim out of HelpScreens.kt, with which
 * the shrinker merged it; the app uses the served Radar SDK, which reads its own places.
 */

/**
 * Reads a place from its JSON form; returns null for a null object.
 */
fun parsePlace(json: h50.c_2?): d10.v_2? {
    // A null object returns null before any field is read.
    if (json == null) {
        return null
    }
    // A missing or null id or name becomes an empty string, so the place always has non-null text.
    val id = json.x("_id", "") ?: ""
    val name = json.x("name", "") ?: ""
    val categoriesJson = json.t("categories")
    val categories = if (categoriesJson != null) {
        // The array is sized from the JSON array's length and filled by index. A missing
        // "categories" gives an empty array, never null.
        Array<String>(categoriesJson.a.size) { index -> categoriesJson.u(index) }
    } else {
        arrayOf<String>()
    }
    val chainJson = json.u("chain")
    if (chainJson != null) {
        chainJson.x("slug", "")
        chainJson.x("name", "")
        chainJson.x("externalId", "")
        chainJson.u("metadata")
    }
    // Coordinates are stored as [longitude, latitude].
    val coordinates = json.u("location")?.t("coordinates")
    // The second element is passed first and the first element second. A missing location or
    // coordinates array gives 0.0 for both.
    val location = d10.h_2(coordinates?.k(1) ?: 0.0, coordinates?.k(0) ?: 0.0)
    json.x("group", "")
    json.u("metadata")
    json.u("address")
    val addressJson = json.u("address")
    if (addressJson != null) {
        lc_2.a(addressJson)
    }
    return d10.v_2(id, name, categories, location)
}

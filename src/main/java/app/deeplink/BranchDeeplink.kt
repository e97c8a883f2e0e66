/*
 * Wraps Branch link parameters as a deeplink event with a compact toString.
 */
package app.deeplink

import app.ui.deals.DeeplinkEvent
import json.JsonReader

data class BranchDeeplink(
    val params: JsonReader
) : DeeplinkEvent() {

    override fun toString() = "Branch(params=$params)"
}

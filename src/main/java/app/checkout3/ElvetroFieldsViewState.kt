/*
 * Keeps named field values in a LinkedHashMap, which preserves insertion order.
 */
package app.checkout3

data class ElvetroFieldsViewState(
    val fields: LinkedHashMap<String, Any?>
)

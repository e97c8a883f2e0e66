/*
 * Holds a set of any element type, compared by its contents.
 */
package compose

data class TracingHeaderTypesSet(
    val types: Set<*>,
)

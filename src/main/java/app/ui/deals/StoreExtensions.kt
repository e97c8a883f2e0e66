/*
 * Defines a zero constant and a lookup that returns default when c(key) yields null.
 */
package app.ui.deals

import java.io.Serializable

const val INITIAL_VALUE = 0

fun z7.a_2.getOrDefault(key: z7.d_2<*>, default: Serializable?): Any? {
    return this.c(key) ?: default
}

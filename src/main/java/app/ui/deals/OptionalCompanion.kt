package app.ui.deals

import com.apollographql.apollo.api.Optional

/** Apollo's Optional.Companion under its shrunk name: b = present (the value wrapped as given, null included). */
object z7_2 {
    @JvmStatic
    fun <V> b(value: V): Optional<V> = Optional.present(value)
}

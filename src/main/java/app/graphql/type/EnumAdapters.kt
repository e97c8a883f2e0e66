package app.graphql.type

import app.graphql.input.InputTypeAdapter
import app.graphql.runtime.Adapter

/** The adapters of the schema's enums, by enum. */
object EnumAdapters {
    /** Country: written as its raw value. */
    @JvmField
    val country: Adapter<Any> = InputTypeAdapter.CHOICE_STATUS
}

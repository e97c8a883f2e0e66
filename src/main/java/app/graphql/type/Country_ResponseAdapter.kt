package app.graphql.type

import app.graphql.input.InputTypeAdapter
import app.graphql.runtime.Adapter

/** The adapter of the schema's Country enum: written as its raw value. */
@JvmField
val Country_ResponseAdapter: Adapter<Any> = InputTypeAdapter.CHOICE_STATUS

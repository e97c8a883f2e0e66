package app.graphql.runtime

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * The object adapter of an operation's data class, typed as the operation's Query.Data or
 * Mutation.Data (the operation classes declare Query<Query.Data> / Mutation<Mutation.Data>): the
 * data class, which is no Operation.Data itself, travels in an xc.OperationData.
 */
@Suppress("UNCHECKED_CAST")
fun <D> com.apollographql.apollo.api.Adapter<*>.obj(buffered: Boolean = false): com.apollographql.apollo.api.Adapter<D> =
    xc.OperationDataAdapter(Adapters.obj(this as com.apollographql.apollo.api.Adapter<Any?>, buffered)) as com.apollographql.apollo.api.Adapter<D>

/** The "data" root field of the schema's Query type, with no selections. */
fun queryRootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

/** The "data" root field of the schema's Mutation type, with no selections. */
fun mutationRootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

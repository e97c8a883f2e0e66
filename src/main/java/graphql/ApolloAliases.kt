/*
 * Package-level names for Apollo runtime types and xc's GraphQL types, so code here uses them
 * without imports; Adapter and ValueAdapter are the same type.
 */
package graphql

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
typealias ValueAdapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ApolloPresent<V> = com.apollographql.apollo.api.Optional.Present<V>
typealias Fragment = xc.Fragment
typealias GraphQLQuery = xc.GraphQLQuery
typealias GraphQLMutation = xc.GraphQLMutation
typealias OperationData = xc.r_2

@JvmField val AbsentInput: com.apollographql.apollo.api.Optional.Absent = com.apollographql.apollo.api.Optional.Absent

/** Apollo's Adapters (see xc.AdaptersBridge). */
object Adapters : xc.AdaptersBridge()

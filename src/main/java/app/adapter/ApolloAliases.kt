/*
 * Aliases Apollo's Adapter and CustomScalarAdapters into this package, plus an Adapters object
 * extending xc.AdaptersBridge.
 */
package app.adapter

typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters

/** Apollo's Adapters (see xc.AdaptersBridge). */
object Adapters : xc.AdaptersBridge()

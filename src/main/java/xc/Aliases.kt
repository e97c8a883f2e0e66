package xc

import com.apollographql.apollo.api.Optional

typealias CustomScalarAdapters = com.apollographql.apollo.api.CustomScalarAdapters
typealias Adapter<T> = com.apollographql.apollo.api.Adapter<T>
typealias ApolloPresent<V> = com.apollographql.apollo.api.Optional.Present<V>

/** Optional.Absent; its shrunk member a is the object itself. */
val Optional.Absent.a: Optional.Absent
    get() = this

@JvmField val AbsentInput: Optional.Absent = Optional.Absent

@JvmField val StringAdapter = Adapters.StringAdapter
@JvmField val NullableStringAdapter = Adapters.NullableStringAdapter
@JvmField val BooleanAdapter = Adapters.BooleanAdapter
@JvmField val FloatAdapter = Adapters.FloatAdapter

fun <T> Adapter<T>.nullable() = Adapters.nullable(this)
fun <T> Adapter<T>.list() = Adapters.list(this)
fun <T> Adapter<T>.obj(buffered: Boolean = false) = Adapters.obj(this, buffered)

/** The object itself, as the decompiled code spells an object's instance. */
val <A : com.apollographql.apollo.api.Adapter<*>> A.INSTANCE: A
    get() = this

/** A fragment's data class: Apollo's Fragment.Data (also spelled Fragment.Data). */
interface Fragment : com.apollographql.apollo.api.Fragment.Data {
    interface Data : com.apollographql.apollo.api.Fragment.Data
}

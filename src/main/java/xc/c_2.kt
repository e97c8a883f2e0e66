/*
 * Exposes Apollo's built-in scalar adapters and its list, nullable, object and present wrappers
 * through one open class, each under a single-letter name plus one or more readable aliases. The
 * fields a..k are built once per instance, and every alias field holds the same reference as its
 * letter field. The functions build a new wrapper on every call and cache nothing. c_2 and
 * Adapters are two separate singletons, so c_2.a and Adapters.a are different wrapper objects
 * around the same Apollo adapter.
 */
package xc

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.ListAdapter
import com.apollographql.apollo.api.NullableAdapter

/**
 * Apollo's Adapters under the shrunk names (fields a..k, functions a = list, b = nullable,
 * c = obj, d = present) and the readable spellings the other generated files use.
 */
open class AdaptersBridge {
    @JvmField val a: a_2<String> = LibraryAdapter(com.apollographql.apollo.api.StringAdapter)
    @JvmField val b: a_2<Int> = LibraryAdapter(com.apollographql.apollo.api.IntAdapter)
    @JvmField val c: a_2<Double> = LibraryAdapter(com.apollographql.apollo.api.DoubleAdapter)
    @JvmField val d: a_2<Float> = LibraryAdapter(com.apollographql.apollo.api.FloatAdapter)
    @JvmField val e: a_2<Long> = LibraryAdapter(com.apollographql.apollo.api.LongAdapter)
    @JvmField val f: a_2<Boolean> = LibraryAdapter(com.apollographql.apollo.api.BooleanAdapter)
    @JvmField val g: a_2<Any> = LibraryAdapter(com.apollographql.apollo.api.AnyAdapter)
    @JvmField val h: a_2<String?> = LibraryAdapter(com.apollographql.apollo.api.NullableStringAdapter)
    @JvmField val i: a_2<Double?> = LibraryAdapter(com.apollographql.apollo.api.NullableDoubleAdapter)
    @JvmField val j: a_2<Int?> = LibraryAdapter(com.apollographql.apollo.api.NullableIntAdapter)
    @JvmField val k: a_2<Boolean?> = LibraryAdapter(com.apollographql.apollo.api.NullableBooleanAdapter)

    /**
     * These aliases read a..k while the instance is being initialized, so they must stay below
     * those fields. Moved above them, they would capture null.
     */
    @JvmField val StringAdapter = a
    @JvmField val IntAdapter = b
    @JvmField val DoubleAdapter = c
    @JvmField val FloatAdapter = d
    @JvmField val LongAdapter = e
    @JvmField val BooleanAdapter = f
    @JvmField val AnyAdapter = g
    @JvmField val NullableStringAdapter = h
    @JvmField val NullableDoubleAdapter = i
    @JvmField val NullableIntAdapter = j
    @JvmField val NullableBooleanAdapter = k

    @JvmField val string = a
    @JvmField val stringAdapter = a
    @JvmField val identifier = a
    @JvmField val defaultValueAdapter = a
    @JvmField val int = b
    @JvmField val intAdapter = b
    @JvmField val doubleAdapter = c
    @JvmField val longAdapter = e
    @JvmField val boolean = f
    @JvmField val nullableStringAdapter = h
    @JvmField val nullableIntAdapter = j
    @JvmField val nullableBoolean = k

    /**
     * Wraps a new ListAdapter on each call, so two calls with the same element adapter return two
     * distinct objects.
     */
    fun <T> a(adapter: Adapter<T>): a_2<List<T>> = LibraryAdapter(ListAdapter(adapter))

    /**
     * The cast lets a T declared as nullable still reach NullableAdapter, which takes only a
     * non-null type argument.
     */
    fun <T> b(adapter: Adapter<T>): a_2<T?> = LibraryAdapter(NullableAdapter(adapter as Adapter<T & Any>))

    /**
     * buffered is passed to ObjAdapter unchanged and defaults to false.
     */
    fun <T> c(adapter: Adapter<T>, buffered: Boolean = false): app.dispatch11.ObjAdapter<T> =
        app.dispatch11.ObjAdapter(adapter, buffered)

    fun <T> d(adapter: Adapter<T>): PresentAdapter<T> = PresentAdapter(adapter)

    fun <T> list(adapter: Adapter<T>) = a(adapter)
    fun <T> nullable(adapter: Adapter<T>) = b(adapter)
    fun <T> nullableAdapter(adapter: Adapter<T>) = b(adapter)
    /**
     * Adds no null handling; the given adapter is only wrapped.
     */
    fun <T> nonNull(adapter: Adapter<T>): a_2<T> = LibraryAdapter(adapter)
    /**
     * obj, objectAdapter and responseAdapter all forward to c with the same two arguments.
     */
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false) = c(adapter, buffered)
    fun <T> objectAdapter(adapter: Adapter<T>, buffered: Boolean = false) = c(adapter, buffered)
    fun <T> responseAdapter(adapter: Adapter<T>, buffered: Boolean = false) = c(adapter, buffered)
    fun <T> present(adapter: Adapter<T>) = d(adapter)
    fun <T> presentAdapter(adapter: Adapter<T>) = d(adapter)
    fun <T> optional(adapter: Adapter<T>) = d(adapter)
}

object c_2 : AdaptersBridge()

/**
 * Holds its own instances rather than sharing c_2's, though both wrap the same Apollo adapters.
 */
object Adapters : AdaptersBridge()

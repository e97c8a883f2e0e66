package app.graphql

import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.reflect.KClass
import kotlin.jvm.internal.ReflectionFactory
import composition.Composer
import lifecycle.ViewModel
import lifecycle.ViewModelFactory
import app.builder.Builder
import app.builder.Container
import format.EmptyList
import format.EmptyObject
import app.builder.OptionalScope
import format.Sink
import format.ZeroCounter
import app.builder.ZeroDigit
import format.ZeroMetric
import format.ZeroTimer
import pointer.AwaitPointerScope
import pointer.PointerEventPass
import config.Layout2
import structure.ListElement
import structure.ListValue
import structure.NamedValue
import config.NodeWrapper
import structure.ScopedNode
import structure.StringValue
import viewmodel.CreationExtras2
import app.ui.deals.Optional2
import app.ui.deals.StringLoader
import app.support.FieldError
import deals.DealsList
import codes.CodeValidator
import database.ConnectionHandler
import sqlite.SqlConnection
import driver.SqlConnectionImpl

/*
 * Out of the build (README, "Sources out of the build"): the top-level functions of ServiceUtilsKt.kt that nothing of
 * the app calls, moved out of it verbatim, unchanged. writeFloatField (the option adapters' import) stays there.
 */

/**
 * Appends in argument order; each Optional2 goes in through its toString.
 */
inline fun StringBuilder.appendQuad(a: Optional2<*>, b: String, c: Optional2<*>, d: String) {
    append(a); append(b); append(c); append(d)
}

inline fun Sink.flushEmpty() { val zero = ZeroDigit.ZERO; flush() }
inline fun OptionalScope.pushZeroMetric() { val zero = ZeroDigit.ZERO; container.add(ScopedNode(NodeWrapper(ZeroMetric(zero)))) }
inline fun OptionalScope.pushZeroCounter() { val zero = ZeroDigit.ZERO; container.add(NodeWrapper(ZeroCounter(zero))) }
inline fun OptionalScope.pushZeroTimer() { val zero = ZeroDigit.ZERO; container.add(NodeWrapper(ZeroTimer(zero))) }

// Stages are numbered from 1; any other value yields "null".
inline fun stateName(state: Int): String = when (state) {
    1 -> "INITIALIZE"
    2 -> "RESOURCE_CACHE"
    3 -> "DATA_CACHE"
    4 -> "SOURCE"
    5 -> "ENCODE"
    6 -> "FINISHED"
    else -> "null"
}

inline fun Sink.resetEmpty() { val zero = ZeroDigit.ZERO; reset() }

/**
 * Each alternative is built in its own child before b runs. One ListValue is added, holding b's
 * formats plus the alternatives in the given order.
 */
fun Builder.encodeWithFormats(vararg otherFormats: Function1<Builder, Unit>, b: Function1<Builder, Unit>) {
    val alternatives = otherFormats.map { format ->
        val tb = createChild(); format.invoke(tb); ListElement(tb.accumulator().formats)
    }
    val rb = createChild(); b.invoke(rb)
    accumulator().add(ListValue(ListElement(rb.accumulator().formats), alternatives))
}

/**
 * b fills a fresh child builder, and only that child's formats are stored under name.
 */
inline fun Builder.encodeNamedObject(name: String, b: Function1<Builder, Unit>) {
    accumulator().add(NamedValue(name, ListElement(createChild().let { b.invoke(it); it }.accumulator().formats)))
}

fun Builder.formatsOf(): Layout2 {
    val p = accumulator().formats
    return Layout2(p)
}

fun Builder.encodeString(value: String) {
    accumulator().add(StringValue(value))
}

/**
 * Calls the one-argument create, so extras never reaches the factory.
 */
inline fun ViewModelFactory.createViewModel(modelClass: Class<out ViewModel>, extras: CreationExtras2): ViewModel =
    create(modelClass)

/**
 * Passes both the Java class and extras on to create.
 */
inline fun <VM : ViewModel> ViewModelFactory.createViewModelFromKClass(modelClass: KClass<out VM>, extras: CreationExtras2): VM {
    return create(modelClass.java, extras)
}

/**
 * Always throws, so it never returns normally. modelClass is not used.
 */
inline fun unsupportedCreate(modelClass: Class<*>) {
    throw UnsupportedOperationException(
        "`Factory.create(String, CreationExtras)` is not implemented. " +
            "You may need to override the method and provide a custom implementation." +
            " Note that using `Factory.create(String)` is not supported and considered an error."
    )
}

fun Container.encodeEmptyObject() {
    val zero = ZeroDigit.ZERO
    append(NodeWrapper(EmptyObject()))
}

/**
 * Only an SqlConnectionImpl is bound, through its delegate. Any other connection is passed over
 * without error.
 */
fun ConnectionHandler.bindConnection(connection: SqlConnection) {
    if (connection is SqlConnectionImpl) bind(connection.delegate)
}

fun Container.encodeEmptyList() {
    val zero = ZeroDigit.ZERO
    append(NodeWrapper(EmptyList()))
}

/**
 * Suspends until the next pointer event in the Main pass.
 */
suspend inline fun AwaitPointerScope.runOnMainDispatcher(): Any? =
    awaitEvent(PointerEventPass.Main)

/**
 * Example: hash 7, result 3, multiplier 31 gives (7 + 3) * 31 = 310. Int overflow wraps.
 */
inline fun FieldError.hashCombine(result: Int, multiplier: Int): Int =
    (hashCode() + result) * multiplier

/**
 * Same formula as FieldError.hashCombine. Example: hash 2, result 0, multiplier 31 gives 62.
 */
inline fun DealsList.hashCombineValue(result: Int, multiplier: Int): Int =
    (hashCode() + result) * multiplier

/**
 * The load sits between startGroup and endGroup on the receiver, keeping the group balanced; the
 * load itself uses the composer argument.
 */
inline fun Composer.readStringField(key: Int, resId: Int, composer: Composer, isNode: Boolean): String {
    startGroup(key)
    val str = StringLoader.loadString(resId, composer)
    endGroup(isNode)
    return str
}

/**
 * Appends Class.toString, e.g. prefix "X: " with String gives "X: class java.lang.String".
 */
inline fun <T : Any> Class<T>.concatClassName(prefix: String): String =
    StringBuilder(prefix).append(this).toString()

/**
 * Order is prefix, suffix, suffix2, alt: ("a", 1, 2, "-") gives "a1-2".
 */
inline fun concatWithInts(prefix: String, suffix: Int, alt: Int, suffix2: String): String =
    StringBuilder(prefix).append(suffix).append(suffix2).append(alt).toString()

/**
 * The Long goes between the strings: ("id=", ";", 5L) gives "id=5;".
 */
inline fun concatWithLong(prefix: String, suffix: String, prefix2: Long): String =
    StringBuilder(prefix).append(prefix2).append(suffix).toString()

/**
 * fn is appended as an object and never invoked. The result includes whatever length already held.
 */
inline fun appendFunctionAndToString(prefix: String, suffix: String, suffix2: String, length: StringBuilder, noinline fn: Function0<*>): String {
    length.append(prefix); length.append(suffix); length.append(fn); length.append(suffix2)
    return length.toString()
}

/**
 * Returns the builder's full contents, not just the two appended parts.
 */
inline fun appendBooleanAndToString(length: StringBuilder, prefix: Boolean, suffix: String): String {
    length.append(prefix); length.append(suffix)
    return length.toString()
}

inline fun ReflectionFactory.appendClassName(sig: Class<*>, length: StringBuilder): String {
    length.append(b(sig))
    return length.toString()
}

/**
 * Opens and closes an empty group, then returns the exception for the caller to throw.
 */
inline fun noWhenBranchMatched(key: Int, composer: Composer, isNode: Boolean): NoWhenBranchMatchedException {
    composer.startGroup(key)
    composer.endGroup(isNode)
    return NoWhenBranchMatchedException()
}

/**
 * Checks a through e in argument order.
 */
inline fun validateFiveCodes(a: Int, b: Int, c: Int, d: Int, e: Int) {
    CodeValidator.validate(a)
    CodeValidator.validate(b)
    CodeValidator.validate(c)
    CodeValidator.validate(d)
    CodeValidator.validate(e)
}

/**
 * Like appendFunctionAndToString but returns nothing; fn is not invoked.
 */
inline fun appendAllWithFunction(prefix: String, suffix: String, suffix2: String, length: StringBuilder, noinline fn: Function0<*>) {
    length.append(prefix); length.append(suffix); length.append(fn)
    length.append(suffix2)
}

/**
 * A null Boolean is appended as "null".
 */
inline fun StringBuilder.appendBooleanQuad(a: Boolean?, b: String, c: Boolean?, d: String) {
    append(a); append(b); append(c); append(d)
}

/**
 * Example: ("n=", 3L, ";") gives "n=3;".
 */
inline fun StringBuilder.appendLongWithStrings(prefix: String, suffix: Long, prefix2: String) {
    append(prefix); append(suffix); append(prefix2)
}

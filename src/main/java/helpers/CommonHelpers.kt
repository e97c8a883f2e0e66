package helpers

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.compose.ui.platform.b_2
import app.cancellation.LabelCancellationException
import app.compose3.ScreenContent
import app.constraint.HorizontalAnchor
import app.constraint.VerticalAnchor
import app.context.AnimationListener
import app.context.CollectionState
import app.context.ComposerConstants
import app.context.EmptyContent
import app.coroutines.JobImpl
import app.json.JsonArray
import app.json.JsonNumber
import app.json.JsonString
import app.json.ThemeHostKt
import app.logging.DebugLog
import app.modifier.CombinedModifier
import app.modifier.Modifier2
import app.modifier.ModifierCompanion
import app.multi.AppServiceHelper
import app.reflect.ConfigBuilder
import app.reflect.ConfigSpec
import app.reflect.OptionalTextFieldRenderer
import app.reflect.StreamUseCase
import app.reflect.SurfaceConfig
import app.ui.deals.CodeCardContent
import java.util.Collections
import ui.text.StreamConfigResolver

/** The shared helpers as static members, as the Java and Kotlin callers name them (CommonHelpers.x). */
object CommonHelpers {
@JvmStatic
fun addTwoEntries(target: ConfigBuilder, first: SurfaceConfig, secondRenderer: OptionalTextFieldRenderer, secondSpec: ConfigSpec, useCase: StreamUseCase) {
    // The caller's entry is added before the resolved one.
    target.add(first)
    target.add(StreamConfigResolver.createStreamConfig(secondRenderer, secondSpec, useCase))
}

/**
 * All the append helpers mutate buffer and return its entire contents, not just the appended part.
 */
@JvmStatic
fun appendIntString(buffer: StringBuilder, code: Int, suffix: String): String {
    buffer.append(code)
    buffer.append(suffix)
    return buffer.toString()
}

@JvmStatic
fun appendPairs(first: OptionalTextFieldRenderer, firstSpec: ConfigSpec, target: ConfigBuilder, second: OptionalTextFieldRenderer, secondSpec: ConfigSpec) {
    // Both configs share the default stream use case.
    val useCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE
    target.add(StreamConfigResolver.createStreamConfig(first, firstSpec, useCase))
    target.add(StreamConfigResolver.createStreamConfig(second, secondSpec, useCase))
}

/**
 * Adds the raw float bits before multiplying, and Int overflow wraps silently. 0f and -0f have
 * different bits, so they hash differently. With previous 5, value 0f and multiplier 31, the
 * result is 155.
 */
@JvmStatic
fun hashCombine(previous: Int, value: Float, multiplier: Int): Int =
    (java.lang.Float.floatToIntBits(value) + previous) * multiplier

@JvmStatic
fun appendStrings(buffer: StringBuilder, left: String, right: String): String {
    buffer.append(left)
    buffer.append(right)
    return buffer.toString()
}

@JvmStatic
fun appendFourStrings(buffer: StringBuilder, first: String, second: String, third: String, fourth: String): String {
    buffer.append(first)
    buffer.append(second)
    buffer.append(third)
    buffer.append(fourth)
    return buffer.toString()
}

@JvmStatic
fun appendBoolChar(buffer: StringBuilder, value: Boolean, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

// Sends [id, anchor name, margin, gone margin] for the given horizontal anchor.
@JvmStatic
@JvmOverloads
fun setHorizontalAnchor(target: AppServiceHelper, horizontalAnchor: HorizontalAnchor, marginBottom: Float = 0F) {
    // This is always 0, so the fourth element sent is always zero.
    val right = 0F
    // An unknown index is logged and falls back to "top" rather than failing.
    val anchorName = when (horizontalAnchor.index) {
        0 -> "top"
        1 -> "bottom"
        else -> {
            Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            "top"
        }
    }
    val args = JsonArray(CharArray(0))
    args.add(JsonString.of(horizontalAnchor.id.toString()))
    args.add(JsonString.of(anchorName))
    args.add(JsonNumber(marginBottom))
    args.add(JsonNumber(right))
    (target.primary as ThemeHostKt).sendCommand(target.secondary as String, args)
}

/**
 * This compiles only because DebugLog.error returns Nothing, so callers may treat this call as
 * ending the branch.
 */
@JvmStatic
fun fail(message: String): Nothing {
    DebugLog.error(message)
}

@JvmStatic
fun newReadOnlyHolder(entries: HashMap<Class<*>, CodeCardContent>, value: Int): CodeCardContent {
    Collections.unmodifiableMap(HashMap(entries))
    return CodeCardContent(value)
}

/**
 * The pair goes into firstBuilder, but target receives nextBuilder. The caller continues with the
 * fresh empty builder returned.
 */
@JvmStatic
fun addPairAndReturnNew(pairRenderer: OptionalTextFieldRenderer, pairSpec: ConfigSpec, firstBuilder: ConfigBuilder, target: ArrayList<ConfigBuilder>, nextBuilder: ConfigBuilder): ConfigBuilder {
    firstBuilder.add(StreamConfigResolver.createStreamConfig(pairRenderer, pairSpec, SurfaceConfig.DEFAULT_STREAM_USE_CASE))
    target.add(nextBuilder)
    return ConfigBuilder()
}

/**
 * This one returns nothing, so callers must read buffer themselves.
 */
@JvmStatic
fun appendBoolStringBool(buffer: StringBuilder, leftValue: Boolean, middle: String, rightValue: Boolean, suffix: String) {
    buffer.append(leftValue)
    buffer.append(middle)
    buffer.append(rightValue)
    buffer.append(suffix)
}

@JvmStatic
fun appendIntChar(buffer: StringBuilder, value: Int, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

// Sends [id, anchor name, margin, gone margin] for the given vertical anchor.
@JvmStatic
@JvmOverloads
fun setVerticalAnchor(target: b_2, verticalAnchor: VerticalAnchor, marginBottom: Float = 0F) {
    val right = 0F
    // Index 0 has no mapping, so it takes the logged fallback to "start" like any other unknown
    // index.
    val anchorName = when (verticalAnchor.index) {
        1 -> "right"
        -1 -> "end"
        -2 -> "start"
        else -> {
            Log.e("CCL", "verticalAnchorIndexToAnchorName: Unknown vertical index")
            "start"
        }
    }
    val args = JsonArray(CharArray(0))
    args.add(JsonString.of(verticalAnchor.id.toString()))
    args.add(JsonString.of(anchorName))
    args.add(JsonNumber(marginBottom))
    args.add(JsonNumber(right))
    (target.b as ThemeHostKt).sendCommand(target.a as String, args)
}

/**
 * For example, (7, "a", "b") gives "a7b".
 */
@JvmStatic
fun concatIntStrings(value: Int, prefix: String, suffix: String): String =
    StringBuilder(prefix).append(value).append(suffix).toString()

@JvmStatic
fun appendStringInt(buffer: StringBuilder, prefix: String, value: Int): String {
    buffer.append(prefix)
    buffer.append(value)
    return buffer.toString()
}

/**
 * The caller continues filling the returned empty builder, and nextBuilder is already stored.
 */
@JvmStatic
fun addAndReturnNew(target: ArrayList<ConfigBuilder>, nextBuilder: ConfigBuilder): ConfigBuilder {
    target.add(nextBuilder)
    return ConfigBuilder()
}

/**
 * The reader must read the marker, then the size, in the same order. The caller must write exactly
 * list.size elements from the returned iterator.
 */
@JvmStatic
fun writeListHeader(parcel: Parcel, sizeMarker: Int, list: List<Any?>): Iterator<Any?> {
    parcel.writeInt(sizeMarker)
    parcel.writeInt(list.size)
    return list.iterator()
}

@JvmStatic
fun appendFloatChar(buffer: StringBuilder, value: Float, separator: Char): String {
    buffer.append(value)
    buffer.append(separator)
    return buffer.toString()
}

// Stores the list under the key and starts a new list holding the given value.
@JvmStatic
fun putAndCreateList(puller: Int, fetutch: HashMap<Int, ArrayList<String>>, inicExcercise: ArrayList<String>, bool: Int, s: String): ArrayList<String> {
    // Any list already stored under this key is replaced.
    fetutch[puller] = inicExcercise
    // This is a capacity hint only, and a negative value throws IllegalArgumentException.
    val res = ArrayList<String>(bool)
    res.add(s)
    return res
}

/**
 * Only indexes 1 to 4 are valid. Any other index throws NullPointerException.
 */
@JvmStatic
fun graphQlHeaderName(index: Int): String {
    return when (index) {
        1 -> "_dd-custom-header-graph-ql-operation-name"
        2 -> "_dd-custom-header-graph-ql-variables"
        3 -> "_dd-custom-header-graph-ql-operation-type"
        4 -> "_dd-custom-header-graph-ql-payload"
        else -> throw NullPointerException()
    }
}

/**
 * The sum does not depend on what was read. Reading advances the parcel position.
 */
@JvmStatic
fun readParcelableInto(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, first: Int, second: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return first + second
}

@JvmStatic
fun addLabel(label: String, closeable: JobImpl) {
    closeable.cancelWithException(LabelCancellationException(label))
}

/**
 * A matching key yields CollectionState in place of the entry. Otherwise the entry is returned
 * unchanged.
 */
@JvmStatic
fun minusKey(entry: AnimationListener, key: EmptyContent): ComposerConstants =
    if (entry.key == key) CollectionState else entry

/**
 * The identity check makes ModifierCompanion a no-op on the right side.
 */
@JvmStatic
fun combine(key: Modifier2, dataOverride: Modifier2): Modifier2 =
    if (dataOverride === ModifierCompanion) key else CombinedModifier(key, dataOverride)

/**
 * Adding CollectionState leaves target unchanged. Otherwise the fold starts from target.
 */
@JvmStatic
fun plusContext(target: ComposerConstants, context: ComposerConstants): ComposerConstants =
    if (context === CollectionState) target else context.fold(target, ScreenContent(24)) as ComposerConstants

@JvmStatic
fun classMapOf(key: Class<*>, initialValue: CodeCardContent): HashMap<Class<*>, CodeCardContent> {
    val map = HashMap<Class<*>, CodeCardContent>()
    map[key] = initialValue
    return map
}

/**
 * An unknown level yields the text "null", not a null reference.
 */
@JvmStatic
fun logLevelName(level: Int): String =
    when (level) {
        1 -> "ERROR"
        2 -> "WARNING"
        3 -> "DEBUG"
        else -> "null"
    }

/**
 * Reads one element with creator into list and returns index + step, the next index of the caller's
 * counted loop.
 */
@JvmStatic
fun <T> addFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
    list.add(creator.createFromParcel(parcel))
    return index + step
}

/** prefix + value + suffix. */
@JvmStatic
fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

/** Appends value and suffix and returns the builder's whole text. */
@JvmStatic
fun appendAndBuild(buffer: StringBuilder, value: Any?, suffix: String): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

/** Appends value and suffix and returns the builder's whole text. */
@JvmStatic
fun appendWithSuffix(buffer: StringBuilder, value: Boolean, suffix: Char): String {
    buffer.append(value)
    buffer.append(suffix)
    return buffer.toString()
}

// linkTo with default arguments for a vertical anchorable: the 2 bit of [mask] set means the margin
// was left out (0). The gone margin is always its default, 0.
@JvmStatic
fun linkVertical(target: b_2, anchor: VerticalAnchor, margin: Float, mask: Int) {
    setVerticalAnchor(target, anchor, if (mask and 2 != 0) 0F else margin)
}

// linkTo with default arguments for a horizontal anchorable, as linkVertical.
@JvmStatic
fun linkHorizontal(target: AppServiceHelper, anchor: HorizontalAnchor, margin: Float, mask: Int) {
    setHorizontalAnchor(target, anchor, if (mask and 2 != 0) 0F else margin)
}
}

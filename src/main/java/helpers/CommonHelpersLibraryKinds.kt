package helpers

// Library internals that the shrinker merged into the helpers of CommonHelpers.kt, moved here verbatim: CameraX
// stream-config builders, ConstraintLayout-compose anchors and links, Compose modifier and composition-context
// joins, a coroutines job label and a Dagger class-keyed map holder. Nothing of the app calls them; the app's
// toString, parcel and log-name helpers stay in CommonHelpers.kt. Stays out of the build.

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
import ui.text.StreamConfigResolver

object CommonHelpersLibraryKinds {
@JvmStatic
fun addTwoEntries(target: ConfigBuilder, first: SurfaceConfig, secondRenderer: OptionalTextFieldRenderer, secondSpec: ConfigSpec, useCase: StreamUseCase) {
    // The caller's entry is added before the resolved one.
    target.add(first)
    target.add(StreamConfigResolver.createStreamConfig(secondRenderer, secondSpec, useCase))
}

@JvmStatic
fun appendPairs(first: OptionalTextFieldRenderer, firstSpec: ConfigSpec, target: ConfigBuilder, second: OptionalTextFieldRenderer, secondSpec: ConfigSpec) {
    // Both configs share the default stream use case.
    val useCase = SurfaceConfig.DEFAULT_STREAM_USE_CASE
    target.add(StreamConfigResolver.createStreamConfig(first, firstSpec, useCase))
    target.add(StreamConfigResolver.createStreamConfig(second, secondSpec, useCase))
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

// Sends [id, anchor name, margin, gone margin] for the given vertical anchor.
@JvmStatic
@JvmOverloads
fun setVerticalAnchor(target: b_2, verticalAnchor: VerticalAnchor, marginBottom: Float = 0F) {
    val right = 0F
    // An unknown index is logged and falls back to "start" rather than failing.
    val anchorName = when (verticalAnchor.index) {
        0 -> "left"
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
 * The caller continues filling the returned empty builder, and nextBuilder is already stored.
 */
@JvmStatic
fun addAndReturnNew(target: ArrayList<ConfigBuilder>, nextBuilder: ConfigBuilder): ConfigBuilder {
    target.add(nextBuilder)
    return ConfigBuilder()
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

package app.reflect

// Library statics that the shrinker merged into ConfigHelpers.kt, moved here verbatim: CameraX config getters,
// Compose intrinsics, Segment and Facebook key tables, protobuf encoder config, a serializer call. Only library code
// (the listed Firebase transport encoders, CameraX internals) calls them; the app's string helpers stay in
// ConfigHelpers.kt. Stays out of the build.

import android.content.Context
import android.os.Bundle
import android.util.Range
import android.util.Size
import app.braze.dispatch.EventCallback
import app.camera.DynamicRange
import app.camera.ViewFactory
import app.config.ConfigEntry
import app.constraints.ConstraintsFactory
import app.dispatch11.ResponseAdapter
import app.flow2.ExposureValue
import app.geometry.Counter2
import app.geometry.SizeState
import app.geometry.ValuePair
import app.intrinsics.IntrinsicMinMax
import app.intrinsics.IntrinsicWidthHeight
import app.intrinsics.MeasurePolicy
import app.layout.IntrinsicMeasureRequest
import app.layout.IntrinsicMeasureScope
import app.layout.Measurable
import app.layout.MeasureScopeContext
import app.ui2.ProtoMessage
import app.ui2.ProtobufConfig
import com.google.android.gms.common.api.internal.q_2
import java.util.Collections
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder


/**
 * Runs a full measure pass with a min/width intrinsic request and keeps only the width of the
 * result; the height is discarded.
 */
fun minIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurable: Measurable, i: Int): Int =
    policy.measure(
        MeasureScopeContext(scope, scope.layoutDirection),
        IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Width, 2),
        ConstraintsFactory.create(0, i, 7),
    )
        .width

fun getOption(holder: ButtonColors, option: CameraOption): Any? = holder.config.retrieveOption(option)

fun getOptionOrDefault(holder: ButtonColors, option: CameraOption, defaultValue: Any?): Any? =
    holder.config.retrieveOptionOrDefault(option, defaultValue)

fun getOptionWithPriority(holder: ButtonColors, option: CameraOption, priority: ColorScheme): Any? =
    holder.config.retrieveOptionWithPriority(option, priority)

fun createFactory(context: Context, factory: ViewFactory): ResponseAdapter =
    ResponseAdapter(context, factory)

/**
 * Codes 1 and 2 give false and 3 and 4 give true. Any other code throws NullPointerException
 * rather than returning a default.
 */
fun isSpecialCaseType(i: Int): Boolean {
    return when (i) {
        1 -> false
        2 -> false
        3 -> true
        4 -> true
        else -> throw NullPointerException()
    }
}

/**
 * Codes outside 1..9 throw NullPointerException. Code 8 is the only key without the "segment."
 * prefix.
 */
fun getSegmentKey(i: Int): String {
    return when (i) {
        1 -> "segment.userId"
        2 -> "segment.traits"
        3 -> "segment.anonymousId"
        4 -> "segment.settings"
        5 -> "segment.events"
        6 -> "segment.app.version"
        7 -> "segment.app.build"
        8 -> "build"
        9 -> "segment.device.id"
        else -> throw NullPointerException()
    }
}

/**
 * Codes outside 1..17 throw NullPointerException.
 */
fun getEventParamName(i: Int): String {
    return when (i) {
        1 -> "value"
        2 -> "event_time"
        3 -> "event_name"
        4 -> "content_ids"
        5 -> "contents"
        6 -> "content_type"
        7 -> "description"
        8 -> "level"
        9 -> "max_rating_value"
        10 -> "num_items"
        11 -> "payment_info_available"
        12 -> "registration_method"
        13 -> "search_string"
        14 -> "success"
        15 -> "order_id"
        16 -> "ad_type"
        17 -> "currency"
        else -> throw NullPointerException()
    }
}

/**
 * Codes outside 1..17 throw NullPointerException.
 */
fun getFacebookParamName(i: Int): String {
    return when (i) {
        1 -> "anon_id"
        2 -> "fb_login_id"
        3 -> "madid"
        4 -> "page_id"
        5 -> "page_scoped_user_id"
        6 -> "ud"
        7 -> "advertiser_tracking_enabled"
        8 -> "application_tracking_enabled"
        9 -> "consider_views"
        10 -> "device_token"
        11 -> "extInfo"
        12 -> "include_dwell_data"
        13 -> "include_video_data"
        14 -> "install_referrer"
        15 -> "installer_package"
        16 -> "receipt_data"
        17 -> "url_schemes"
        else -> throw NullPointerException()
    }
}

/**
 * Linear remap: value 5, start 2, scale 3, offset 1 gives (5 - 2) * 3 + 1 = 10.
 */
fun mapRange(value: Float, start: Float, scale: Float, offset: Float): Float = (value - start) * scale + offset

/**
 * holder.b must hold a String, or the cast throws ClassCastException.
 */
fun createSettingsEntry(i: Int, holder: q_2): ConfigEntry {
    val protoConfig = ProtobufConfig(i)
    // Creates the map only on first use, so entries already in holder.c are kept.
    if (holder.c == null) {
        holder.c = HashMap<Any, Any>()
    }
    (holder.c as HashMap<Any, Any>)[ProtoMessage::class.java] = protoConfig
    // The entry gets an unmodifiable copy, so later writes to holder.c do not reach it.
    return ConfigEntry(
        holder.b as String,
        if (holder.c == null) Collections.EMPTY_MAP
        else Collections.unmodifiableMap(HashMap(holder.c as HashMap<Any, Any>)),
    )
}

fun singletonMap(type: Class<*>, protoConfig: ProtobufConfig): HashMap<Class<*>, ProtobufConfig> =
    HashMap<Class<*>, ProtobufConfig>().apply { this[type] = protoConfig }

fun unmodifiableCopyConfig(map: HashMap<Any?, Any?>, i: Int): ProtobufConfig {
    Collections.unmodifiableMap(HashMap(map))
    return ProtobufConfig(i)
}

fun copyUnmodifiable(map: HashMap<Any?, Any?>) {
    Collections.unmodifiableMap(HashMap(map))
}

fun hasBundleKey(bundle: Bundle, bundleName: String, value: String, valueName: String, key: String): Boolean =
    bundle.containsKey(key)

/**
 * Starts from other's options, and every option set in current then overwrites the same key, so
 * current wins on conflicts.
 */
fun mergeConfigs(current: CameraOptionsHolder?, other: CameraOptionsHolder?): MergedConfig {
    // Two null holders give the shared EMPTY instance, not a new object.
    if (current == null && other == null) return MergedConfig.EMPTY
    val builder = other?.let { OptionsBuilder.from(it) } ?: OptionsBuilder.empty()
    if (current != null) current.optionSet().forEach { option -> mergeOption(builder, other, current, option as CameraOption) }
    return MergedConfig.from(builder)
}

fun mergeOption(
    builder: OptionsBuilder,
    other: CameraOptionsHolder?,
    current: CameraOptionsHolder,
    key: CameraOption,
) {
    // Only SPECIAL_KEY is merged part by part. Every other key takes current's value and priority
    // as a whole.
    if (key == OptionKeys.SPECIAL_KEY) {
        var value = current.retrieveOptionOrDefault(key, null) as ValuePair?
        val otherValue = other?.retrieveOptionOrDefault(key, null) as ValuePair?
        val scheme = current.getPriority(key)
        // With no current value, other's pair is used unchanged, and it may also be null.
        if (value == null) {
            value = otherValue
        } else if (otherValue != null) {
            // Parts set on the current value win over the other value's parts
            val holder = q_2(22)
            // Seeds both parts from other, then each non-null part of current overrides it. For
            // example, current (A, null) and other (B, C) give (A, C).
            holder.b = otherValue.first
            holder.c = otherValue.second
            val first = value.first
            if (first != null) holder.b = first
            val second = value.second
            if (second != null) holder.c = second
            // The third component of the merged pair is always null.
            value = ValuePair(holder.b as Counter2?, holder.c as SizeState?, null)
        }
        // The priority always comes from current, even when the value came from other.
        builder.set(key, scheme, value)
        return
    }
    builder.set(key, current.getPriority(key), current.retrieveOption(key))
}

/**
 * Unknown codes give the literal string "null", not a null reference.
 */
fun getDataTypeName(i: Int): String {
    return when (i) {
        1 -> "USER_DATA"
        2 -> "APP_DATA"
        3 -> "CUSTOM_DATA"
        4 -> "CUSTOM_EVENTS"
        else -> "null"
    }
}

fun containsOption(holder: ButtonColors, option: CameraOption): Boolean = holder.config.containsOption(option)

/**
 * A nullable serializer handles null itself. For a non-null serializer, a null value is written
 * with encodeNull so the serializer never receives it.
 */
fun encodeNullable(encoder: Encoder, serializer: KSerializer<Any?>, value: Any?) {
    if (serializer.descriptor.isNullable)
        return encoder.encodeSerializableValue(serializer as KSerializer<Any?>, value)
    if (value == null) return encoder.encodeNull()
    encoder.encodeSerializableValue(
        serializer as KSerializer<Any>,
        value as Any,
    )
}

fun registerCallback(holder: ButtonColors, callback: EventCallback) {
    holder.config.registerCallback(callback)
}

fun getSensorInfo(config: CameraConfig): StateHolder =
    config.retrieveOption(CameraConfig.STATE_HOLDER) as StateHolder

/**
 * A missing map or an unmapped size returns Int.MAX_VALUE.
 */
fun getSizeIndex(config: CameraConfig, size: Size?): Int {
    val map = config.retrieveOrDefault(CameraConfig.SIZE_INDEX_MAP, null) as Map<Size?, Int?>?
    if (map != null && map.containsKey(size)) {
        // A size that is present but mapped to null fails this !! with NullPointerException.
        return map[size]!!
    }
    return 2147483647
}

fun getCameraMode(config: CameraConfig): SessionRegistry? =
    config.retrieveOrDefault(CameraConfig.SESSION_REGISTRY, null) as SessionRegistry?

fun requireCaptureMode(config: CameraConfig): CaptureRequest2 =
    config.retrieveOption(CameraConfig.CAPTURE_REQUEST) as CaptureRequest2

fun getCaptureMode(config: CameraConfig): CaptureRequest2? =
    config.retrieveOrDefault(CameraConfig.CAPTURE_REQUEST, null) as CaptureRequest2?

fun getDefaultCaptureFormat(config: CameraConfig): DynamicRange =
    config.retrieveOrDefault(DynamicRangeConfig.DYNAMIC_RANGE, DynamicRange.DEFAULT) as DynamicRange

fun getOptionPriority(holder: ButtonColors, option: CameraOption): ColorScheme? =
    holder.config.getPriority(option)

/**
 * Returns 0 when the option is unset.
 */
fun getBurstCaptureCount(config: CameraConfig): Int =
    config.retrieveOrDefault(CameraConfig.BURST_COUNT, 0) as Int

fun getOptionValues(holder: ButtonColors, option: CameraOption): Set<Any?> = holder.config.getValueSet(option)

fun getExposureCompensation(config: CameraConfig): ExposureValue? =
    config.retrieveOrDefault(CameraConfig.EXPOSURE_COMPENSATION, null) as ExposureValue?

fun getFlashMode(config: CameraConfig): Int =
    config.retrieveOrDefault(CameraConfig.FLASH_MODE, 0) as Int

fun getStreamUseCaseOrDefault(config: CameraConfig): StreamUseCase =
    config.retrieveOrDefault(CameraConfig.STREAM_USE_CASE, StreamUseCase.DEFAULT) as StreamUseCase

fun getTargetFrameRate(config: CameraConfig): Int =
    config.retrieveOrDefault(CameraConfig.TARGET_FRAME_RATE, 0) as Int

fun getCaptureOptionsOrDefault(config: CameraConfig): CaptureSettings =
    config.retrieveOrDefault(CameraConfig.CAPTURE_OPTIONS, CaptureSettings()) as CaptureSettings

/**
 * The caller's range is the fallback and may be null, so the result can be null.
 */
fun getFrameRateRange(config: CameraConfig, range: Range<Int>?): Range<Int>? =
    config.retrieveOrDefault(CameraConfig.FRAME_RATE_RANGE, range) as Range<Int>?

fun getSessionType(config: CameraConfig): Int =
    config.retrieveOrDefault(CameraConfig.SESSION_TYPE, 0) as Int

fun isTorchEnabled(config: CameraConfig): Boolean =
    config.retrieveOrDefault(CameraConfig.TORCH_ENABLED, false) as Boolean

fun isStabilizationEnabled(config: CameraConfig): Boolean =
    config.retrieveOrDefault(CameraConfig.STABILIZATION_ENABLED, false) as Boolean

fun isZslEnabled(config: CameraConfig): Boolean =
    config.retrieveOrDefault(CameraConfig.ZSL_ENABLED, false) as Boolean

fun getOptionSet(holder: ButtonColors): Set<CameraOption> = holder.config.optionSet()

/**
 * Keeps only the height. Unlike the width queries, i is passed as the first constraint argument.
 */
fun maxIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurable: Measurable, i: Int): Int =
    policy.measure(
        MeasureScopeContext(scope, scope.layoutDirection),
        IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Height, 2),
        ConstraintsFactory.create(i, 0, 13),
    )
        .height

fun maxIntrinsicWidth(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurable: Measurable, i: Int): Int =
    policy.measure(
        MeasureScopeContext(scope, scope.layoutDirection),
        IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Max, IntrinsicWidthHeight.Width, 2),
        ConstraintsFactory.create(0, i, 7),
    )
        .width

fun minIntrinsicHeight(policy: MeasurePolicy, scope: IntrinsicMeasureScope, measurable: Measurable, i: Int): Int =
    policy.measure(
        MeasureScopeContext(scope, scope.layoutDirection),
        IntrinsicMeasureRequest(measurable, IntrinsicMinMax.Min, IntrinsicWidthHeight.Height, 2),
        ConstraintsFactory.create(i, 0, 13),
    )
        .height

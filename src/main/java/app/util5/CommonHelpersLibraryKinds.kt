package app.util5

// Library-internal kinds of CommonHelpers, moved here verbatim: Compose's platform typeface factory and path,
// a zero-length animation spec, a one-character offset mapping, access-token redaction, a conversion status
// logger, a dynamite module selector, measurement flag suppliers (kinds 9 to 23), log stubs and a vertical
// gradient. The shrinker merged them into CommonHelpers; nothing in the app builds these kinds or calls these
// members. The app's analytics list items, error message and preference write stay in CommonHelpers.kt.
// Stays out of the build.

import android.content.Context
import android.graphics.Path
import android.graphics.Typeface
import androidx.compose.ui.graphics.i0_2
import app.analytics.events.ProductListItem
import app.bitmap.ViewModelLazy
import app.cart3.CartItem
import app.compose.DealsComposables
import app.compose.DurationAnimationSpec
import app.config.ThemeHostKt
import app.conversion.ContactInfoUiState
import app.core2.FlagConstants
import app.core2.ModuleStatusListener
import app.factory.InstanceFactory
import app.font.FontFamily2
import app.font.NamedFontFamily
import app.font.PlatformTypefaceFactory
import app.headers.HeaderProvider
import app.location.ConversionStatusListener
import app.location.LocationCallbacks
import app.location.Logger2
import app.location.ResultStatus
import app.menu2.Menu2
import app.modules.FanReferralShareScreenState
import app.modules.ModuleVersions
import app.redaction.SensitiveStrings
import app.text.OffsetMapper
import app.ui2.TypefaceStyles
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.kg_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import java.math.BigDecimal
import java.math.RoundingMode
import lorrirex.IdleState
import lorrirex.LogBehavior

class CommonHelpersLibraryKinds(@JvmField val kind: Int) : ConversionStatusListener, DurationAnimationSpec, HeaderProvider, OffsetMapper, FanReferralShareScreenState,
    ModuleStatusListener, PlatformTypefaceFactory, InstanceFactory {

    private object Factory {
        fun createTypeface(typefaceFamily: String?, fontWeight: FontFamily2, fontStyle: Int): Typeface {
            // The shared Typeface.DEFAULT is returned only when there is no family, normal weight
            // and style 0. Any other case builds a styled typeface.
            if (fontStyle == 0 && fontWeight == FontFamily2.Normal && (typefaceFamily.isNullOrEmpty())) {
                return Typeface.DEFAULT
            }

            val composeTypeface = TypefaceStyles.toAndroidStyle(fontWeight, fontStyle)
            // A null or empty family uses the default family with the requested style.
            return if (typefaceFamily.isNullOrEmpty()) {
                Typeface.defaultFromStyle(composeTypeface)
            } else {
                Typeface.create(typefaceFamily, composeTypeface)
            }
        }

        fun createPath(
            startPointX: Float,
            startPointY: Float,
            controlPointX: Float,
            controlPointY: Float
        ): Path =
            Path().apply {
                // This is a single straight segment from the start point to the control point,
                // with no curve.
                moveTo(startPointX, startPointY)
                lineTo(controlPointX, controlPointY)
            }
    }

    override fun createTypeface(fontFamily: NamedFontFamily, weight: FontFamily2, style: Int): Typeface {
        var result = fontFamily.name
        val weightInRange = weight.weight / 100
        // Weight is bucketed by hundreds. 100 gives "-thin", 500 gives "-medium", 700 gets no
        // suffix, and 1100 or more matches no branch, so it also gets no suffix.
        when (weightInRange) {
            in 0..<2 -> result += "-thin"
            in 2..<4 -> result += "-light"
            4 -> Unit // no weight suffix
            5 -> result += "-medium"
            in 6..<8 -> Unit // no weight suffix
            in 8..<11 -> result += "-black"
        }

        return if (result.isNotEmpty()) {
            // If the suffixed family resolves to one of the default typefaces, the platform did
            // not know that name. In that case this falls back to the bare family name.
            Factory.createTypeface(result, weight, style).takeIf { actualTypeface ->
                val defaultTypeface = Typeface.create(Typeface.DEFAULT, TypefaceStyles.toAndroidStyle(weight, style))
                actualTypeface != defaultTypeface && actualTypeface != Factory.createTypeface(null, weight, style)
            } ?: Factory.createTypeface(fontFamily.name, weight, style)
        } else {
            Factory.createTypeface(fontFamily.name, weight, style)
        }
    }

    override fun createTypeface(weight: FontFamily2, style: Int): Typeface {
        return Factory.createTypeface(null, weight, style)
    }


    override fun getVelocityFromNanos(day: Long, current: DealsComposables, target: DealsComposables, initial: DealsComposables): DealsComposables = initial
    override fun getDurationNanos(current: DealsComposables, target: DealsComposables, initial: DealsComposables): Long = 0 * 1000000L
    override fun getValueFromNanos(delta: Long, current: DealsComposables, target: DealsComposables, initial: DealsComposables): DealsComposables {
        // With zero duration, any non-negative time jumps straight to the target. Only negative
        // time shows the current value.
        return if (delta < 0 * 1000000L) current else target
    }

    override fun getEndVelocity(current: DealsComposables, target: DealsComposables, initial: DealsComposables): DealsComposables = initial
    override fun getDelayMillis(): Int = 0
    override fun getDurationMillis(): Int = 0


    override fun transformedToOriginal(index: Int): Int {
        // One character is inserted at the front. Transformed indexes 0 and 1 both map to original
        // 0, and transformed 3 maps to 2.
        return if (index == 0) 0 else index - 1
    }

    /**
     * Each original index shifts right by the one inserted character, so 0 maps to 1.
     */
    override fun originalToTransformed(indexOfRedemptionLabel: Int): Int {
        return indexOfRedemptionLabel + 1
    }

    override fun isInfinite(): Boolean {
        return false
    }

    @Synchronized
    fun s(accessToken: String) {
        if (!IdleState.isBehaviorEnabled(LogBehavior.INCLUDE_ACCESS_TOKENS)) {
            t(accessToken)
        }
    }

    override fun create(calendar: ViewModelLazy): Any {
        return ThemeHostKt()
    }

    /**
     * Every later occurrence of this string is replaced by the placeholder. Adding the same token
     * again only rewrites the same entry.
     */
    @Synchronized
    fun t(original: String) {
        SensitiveStrings.replacements.put(original, "ACCESS_TOKEN_REMOVED")
    }

    override fun onStatus(status: ResultStatus, event: ContactInfoUiState?) {
        val logger: Logger2 = LocationCallbacks.logger
        // A null event logs its name as "null" instead of failing.
        Logger2.log(
            logger,
            "Conversion name = " + (if (event != null) event.name else null) + ": status = " + status + "; event = " + event,
            6
        )
    }

    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): kg_2 {
        // A nonzero local version wins: c becomes -1 and the remote version is not queried. If the
        // local version is 0, the remote is checked and c becomes 1 when it is nonzero. If both
        // are 0, c is left unset.
        val remoteFlag = kg_2()
        remoteFlag.a = versions.getLocalVersion(context, moduleId)
        if (remoteFlag.a != 0) {
            remoteFlag.c = -1
        } else {
            remoteFlag.b = versions.getRemoteVersion(context, moduleId, true)
            if (remoteFlag.b != 0) {
                remoteFlag.c = 1
            }
        }
        return remoteFlag
    }

    // Reads the measurement flag selected by kind.
    override fun zza(): Any {
        // The result type depends on kind: Boolean, String, Long or Int. Each cast throws
        // ClassCastException if the stored value has another type. The first lines of a branch are
        // read only for their side effect, and their values are discarded.
        return when(kind) {
            9 -> {
                l3_2.b.a.a as m3_2
                o3_2.a.get() as Boolean
            }
            10 -> {
                FlagConstants.flags
                s3_2.b.a.a as t3_2
                u3_2.a.get() as String
            }
            11 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.h(78, "measurement.upload.url", "https://app-measurement.com/a").get() as String
            }
            12 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.f("measurement.sgtm.batch.retry_max_wait", 43, 21600000L).get() as Long
            }
            13 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.f("measurement.config.cache_time", 5, 86400000L).get() as Long
            }
            14 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.f("measurement.upload.stale_data_deletion_interval", 53, 86400000L).get() as Long
            }
            15 -> {
                FlagConstants.flags
                f3_2.b.get()
                (h3_2.a.f("measurement.lifetimevalue.max_currency_tracked", 17, 4L).get() as Long).toInt()
            }
            16 -> {
                FlagConstants.flags
                r4_2.b.get()
                t4_2.a.f("measurement.test.cached_long_flag", 1, -1L).get() as Long
            }
            17 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.f("measurement.redaction.app_instance_id.ttl", 62, 7200000L).get() as Long
            }
            18 -> {
                FlagConstants.flags
                f3_2.b.get()
                h3_2.a.h(32, "measurement.rb.attribution.app_allowlist", "").get() as String
            }
            19 -> {
                FlagConstants.flags
                f3_2.b.get()
                (h3_2.a.f("measurement.rb.attribution.max_trigger_uris_queried_at_once", 25, 0L).get() as Long).toInt()
            }
            20 -> {
                FlagConstants.flags
                b4_2.b.a.a as c4_2
                d4_2.b.get() as Boolean
            }
            21 -> {
                FlagConstants.flags
                y3_2.b.a.a as z3_2
                a4_2.b.get() as Boolean
            }
            22 -> {
                FlagConstants.flags
                u4_2.b.get()
                w4_2.a.b(4, "measurement.rb.attribution.service.enable_max_trigger_uris_queried_at_once", true).get() as Boolean
            }
            else -> {
                h4_2.b.a.a as i4_2
                j4_2.b.get() as Boolean
            }
        }

    }

    /**
     * Each shared instance fixes the kind that zza switches on, so a new flag needs both a branch
     * there and an instance here.
     */
    companion object {
        @JvmField
        val boolFlag = CommonHelpers(9)

        @JvmField
        val stringFlag = CommonHelpers(10)

        @JvmField
        val stringUrlFlag = CommonHelpers(11)

        @JvmField
        val longSgtmRetryFlag = CommonHelpers(12)

        @JvmField
        val longCacheTimeFlag = CommonHelpers(13)

        @JvmField
        val longDeletionFlag = CommonHelpers(14)

        @JvmField
        val intCurrencyFlag = CommonHelpers(15)


        @JvmField
        var instance: CommonHelpers? = null

        @JvmField
        val longCachedFlag = CommonHelpers(16)

        @JvmField
        val longTtlFlag = CommonHelpers(17)
        @JvmField
        val stringAllowlistFlag = CommonHelpers(18)
        @JvmField
        val intMaxTriggerFlag = CommonHelpers(19)

        @JvmField
        val boolEnableFlag = CommonHelpers(20)
        @JvmField
        val boolFlagTwo = CommonHelpers(21)
        @JvmField
        val boolFlagThree  = CommonHelpers(22)

        @JvmField
        val boolFlagFour = CommonHelpers(23)

        @JvmStatic
        fun createTypeface(typefaceFamily: String?, fontWeight: FontFamily2, fontStyle: Int): Typeface {
            return Factory.createTypeface(typefaceFamily, fontWeight, fontStyle)
        }

        @JvmStatic
        fun createPath(
            startPointX: Float,
            startPointY: Float,
            controlPointX: Float,
            controlPointY: Float
        ): Path =
            Factory.createPath(startPointX, startPointY, controlPointX, controlPointY)

        @JvmStatic
        fun logDebug(level: LogBehavior?, tag: String, string: String) {
            logInternal(level, tag, string)
        }

        @JvmStatic
        fun logWithArgs(level: LogBehavior?, tag: String, message: String?, vararg args: Any?) {
            // Only takes the logger lock; nothing is written.
            synchronized(IdleState.lock) {}
        }

        @JvmStatic
        fun logInternal(
            level: LogBehavior?,
            tag: String,
            string: String
        ) {
            // Only takes the logger lock; nothing is written.
            synchronized(IdleState.lock) {}
        }

        @JvmStatic
        fun createGradient(
            colors: List<*>,
            height: Float,
            tileMode: Int
        ): i0_2 {
            // Bit 4 of tileMode swaps the given height for positive infinity. Every other bit is
            // ignored.
            val height1 = if ((tileMode and 4) == 0) {
                height
            } else {
                Float.POSITIVE_INFINITY
            }
            // The third and fourth arguments each pack two floats into one Long: the first float's
            // raw bits in the upper 32 bits, the second's in the lower 32. The third is 0L,
            // because 0.0f has raw bits 0. For height 100f the fourth is 0x42C80000L.
            return i0_2(
                colors,
                null,
                (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xFFFFFFFFL),
                (0.0f.toRawBits().toLong() shl 32) or (height1.toRawBits().toLong() and 0xFFFFFFFFL)
            )
        }
    }
}

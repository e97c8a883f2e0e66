package app.common2

// Library-internal kinds of CaseDispatcher, moved here verbatim: measurement flag suppliers (kinds 9 to 23),
// the null sentinel (kind 25), Firebase component registrar, conversion logger, text formatter, locale parser, the
// emoji/text-input span deletion and a JSON string writer. The shrinker merged them into CaseDispatcher; nothing in
// the app builds these kinds or calls these members. Stays out of the build.

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.bitmap.ViewModelLazy
import app.components.HeaderProvider
import app.conversion.ConversionEvent
import app.core2.FlagConstants
import app.core2.ModuleStatusListener
import app.core3.FlagValues
import app.dynamic.FlagResolver
import app.dynamic.ServiceFactory
import app.input.BatchEditor
import app.intl.LocaleContext
import app.intl.LocaleHolder
import app.intl.LocaleParser
import app.json.JsonEscapes
import app.location.ConversionConfig
import app.location.ConversionLogger
import app.location.Status
import app.richtext.AnnotatedString
import app.spans.CursorSpan
import app.text.FormatResult
import app.text.TextFormatter
import app.util5.CommonHelpers
import com.google.android.gms.internal.measurement.b4_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h5_2
import com.google.android.gms.internal.measurement.i5_2
import com.google.android.gms.internal.measurement.kg_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.android.gms.internal.measurement.n4_2
import com.google.android.gms.internal.measurement.o3_2
import com.google.android.gms.internal.measurement.p4
import com.google.android.gms.internal.measurement.q4_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.s3_2
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.measurement.y4_2
import com.google.android.gms.internal.measurement.z4_2
import di.ProviderHolder
import di.ProviderRegistry
import okio.Buffer
import java.util.Locale

class CaseDispatcherLibraryKinds(@JvmField val kind: Int) : ConversionLogger, HeaderProvider, TextFormatter, ServiceFactory, ModuleStatusListener, LocaleParser {

    @Throws(CloneNotSupportedException::class)
    fun clone(): Any {
        // Only kind 25 is cloneable, and cloning returns the same instance.
        when (kind) {
            25 -> return this
        }
        throw CloneNotSupportedException()
    }

    override fun getValue(): Any {
        // The else branch serves kind 23 and every other unlisted kind, including 25.
        when (kind) {
            9 -> {
                val holder = l3_2.b.a.a as m3_2
                return o3_2.b.get_2() as Boolean
            }

            10 -> {
                val flags = FlagConstants.flags
                val holder = s3_2.b.a.a as t3_2
                return u3_2.b.get_2() as String
            }

            11 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.h(16, "measurement.sgtm.google_signal.url", "https://app-measurement.com/s/d").get_2() as String
            }

            12 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                // The flag is read as a Long and narrowed with toInt(), so values outside the Int
                // range wrap around. The same applies to kinds 15, 16, 17 and 19.
                return (h3_2.a.f("measurement.sgtm.batch.retry_max_count", 42, 10L).get_2() as Long).toInt()
            }

            13 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.backoff_period", 63, 43200000L).get_2() as Long
            }

            14 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.f("measurement.upload.refresh_blacklisted_config_interval", 34, 604800000L).get_2() as Long
            }

            15 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.audience.filter_result_max_count", 22, 200L).get_2() as Long).toInt()
            }

            16 -> {
                val flags = FlagConstants.flags
                r4_2.b.get_2()
                return (t4_2.a.f("measurement.test.int_flag", 3, -2L).get_2() as Long).toInt()
            }

            17 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.upload.max_bundles", 67, 100L).get_2() as Long).toInt()
            }

            18 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return h3_2.a.h(80, "measurement.rb.attribution.user_properties", "_npa,npa|_fot,fot").get_2() as String
            }

            19 -> {
                val flags = FlagConstants.flags
                f3_2.b.get_2()
                return (h3_2.a.f("measurement.rb.max_trigger_registrations_per_day", 24, 1000L).get_2() as Long).toInt()
            }

            20 -> {
                val flags = FlagConstants.flags
                val holder = b4_2.b.a.a as c4_2
                return d4_2.a.get_2() as Boolean
            }

            21 -> {
                val flags = FlagConstants.flags
                val holder = g5_2.b.a.a as h5_2
                return i5_2.a.get_2() as Boolean
            }

            22 -> {
                val flags = FlagConstants.flags
                val holder = x4_2.b.a.a as y4_2
                return z4_2.a.get_2() as Boolean
            }

            else -> {
                val holder = n4_2.b.a.a as p4
                return q4_2.a.get_2() as Boolean
            }
        }
    }

    override fun equals(obj: Any?): Boolean {
        when (kind) {
            // A kind-25 instance equals null and itself, hashes to 0 and prints as "null". Other
            // kinds use identity semantics.
            25 -> return obj == null || obj === this
            else -> return super.equals(obj)
        }
    }

    override fun hashCode(): Int {
        when (kind) {
            25 -> return 0
            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            25 -> return "null"
            else -> return super.toString()
        }
    }

    override fun compareFlagValues(context: Context, flagName: String, flagResolver: FlagResolver): kg_2 {
        val obj = kg_2()
        obj.a = flagResolver.readFlag(context, flagName)
        val readFlagWithDefault = flagResolver.readFlagWithDefault(context, flagName, true)
        obj.b = readFlagWithDefault
        val firstValue = obj.a
        // c is 0 only when both reads are 0. It is -1 whenever the first read is at least the
        // second, including equal non-zero values (3 and 3 give -1), and 1 otherwise.
        obj.c = if (firstValue == 0 && readFlagWithDefault == 0) {
            0
        } else if (firstValue >= readFlagWithDefault) {
            -1
        } else {
            1
        }
        return obj
    }

    override fun parseLocale(tag: String): Locale {
        val forLanguageTag = Locale.forLanguageTag(tag)
        // Locale.forLanguageTag does not throw on a bad tag. A malformed tag such as "en_US"
        // resolves to "und", which is only logged here and still returned.
        if (forLanguageTag.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + tag + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'."
            )
        }
        return forLanguageTag
    }

    override fun formatPrice(text: AnnotatedString): FormatResult {
        val value = text.text
        // Empty text becomes "$0.00". Any other text gets a literal "$" prefix and is not
        // reformatted, so "4.5" becomes "$4.5".
        return if (value.length == 0) {
            FormatResult(AnnotatedString("$0.00"), FlagValues(7))
        } else {
            // "$$value" is a Kotlin template: a literal dollar sign followed by the value.
            FormatResult(AnnotatedString("$$value"), CommonHelpers(7))
        }
    }

    override fun localeContext(): LocaleContext {
        // The default locale is read at call time, so later changes to the default are picked up.
        return LocaleContext(listOf(LocaleHolder(Locale.getDefault())))
    }

    override fun createFromSet(componentSet: ViewModelLazy): Any {
        return ProviderRegistry(componentSet.getAll<ProviderHolder>(ProviderHolder::class.java))
    }

    override fun logConversion(status: Status?, event: ConversionEvent?) {
        // Every conversion is logged at error level, whatever the status. A null event is printed
        // as "null".
        val logger = ConversionConfig.logger
        logger.error(
            "Conversion name = " + event?.name + ": status = " + status + "; event = " + event
        )
    }

    companion object {
        @JvmField
        val BOOLEAN_FLAG_SUPPLIER = CaseDispatcher(9)

        @JvmField
        val STRING_FLAG_SUPPLIER = CaseDispatcher(10)

        @JvmField
        val SGTM_GOOGLE_SIGNAL_URL = CaseDispatcher(11)

        @JvmField
        val SGTM_BATCH_RETRY_MAX_COUNT = CaseDispatcher(12)

        @JvmField
        val UPLOAD_BACKOFF_PERIOD = CaseDispatcher(13)

        @JvmField
        val REFRESH_BLACKLISTED_CONFIG_INTERVAL = CaseDispatcher(14)

        @JvmField
        val AUDIENCE_FILTER_RESULT_MAX_COUNT = CaseDispatcher(15)

        @JvmField
        val TEST_INT_FLAG = CaseDispatcher(16)

        @JvmField
        val UPLOAD_MAX_BUNDLES = CaseDispatcher(17)

        @JvmField
        val RB_ATTRIBUTION_USER_PROPERTIES = CaseDispatcher(18)

        @JvmField
        val RB_MAX_TRIGGER_REGISTRATIONS_PER_DAY = CaseDispatcher(19)

        @JvmField
        val SECOND_BOOLEAN_FLAG_SUPPLIER = CaseDispatcher(20)

        @JvmField
        val THIRD_BOOLEAN_FLAG_SUPPLIER = CaseDispatcher(21)

        @JvmField
        val FOURTH_BOOLEAN_FLAG_SUPPLIER = CaseDispatcher(22)

        @JvmField
        val FIFTH_BOOLEAN_FLAG_SUPPLIER = CaseDispatcher(23)


        @JvmStatic
        fun deleteSpansAroundCursor(batchEditor: BatchEditor, editable: Editable?, beforeLength: Int, afterLength: Int, byCodePoint: Boolean): Boolean {
            // A negative length or a missing editable returns false without touching the text.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. Any real selection, or a missing selection,
            // returns false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            // With byCodePoint, a surrogate pair counts as one unit. Example: for "a😀" with the
            // cursor at 3 and beforeLength 1, the walk steps over both chars and the start becomes
            // 1. An unpaired surrogate in either walk sets the bound to -1, and then nothing is
            // deleted.
            if (byCodePoint) {
                // Walk back by code points; -1 marks an unpaired surrogate.
                var remainingBefore = maxOf(beforeLength, 0)
                val length = editable.length
                if (selectionStart < 0 || length < selectionStart || remainingBefore < 0) {
                    selectionStart = -1
                } else {
                    var awaitingHighSurrogate = false
                    while (remainingBefore != 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            // Running past the text start is clamped to 0, unless it stops between
                            // a low surrogate and its missing high surrogate.
                            selectionStart = if (awaitingHighSurrogate) -1 else 0
                            break
                        }
                        val charAt = editable.get(selectionStart)
                        if (awaitingHighSurrogate) {
                            if (!charAt.isHighSurrogate()) {
                                selectionStart = -1
                                break
                            }
                            remainingBefore--
                            awaitingHighSurrogate = false
                        } else if (!charAt.isSurrogate()) {
                            remainingBefore--
                        } else if (charAt.isHighSurrogate()) {
                            selectionStart = -1
                            break
                        } else {
                            awaitingHighSurrogate = true
                        }
                    }
                }
                // Walk forward by code points; -1 marks an unpaired surrogate.
                var remainingAfter = maxOf(afterLength, 0)
                val length2 = editable.length
                if (selectionEnd < 0 || length2 < selectionEnd || remainingAfter < 0) {
                    selectionEnd = -1
                } else {
                    var awaitingLowSurrogate = false
                    while (remainingAfter != 0) {
                        if (selectionEnd >= length2) {
                            // The end is clamped to the text length the same way, except directly
                            // after a high surrogate whose low half is missing.
                            selectionEnd = if (awaitingLowSurrogate) -1 else length2
                            break
                        }
                        val charAt2 = editable.get(selectionEnd)
                        if (awaitingLowSurrogate) {
                            if (!charAt2.isLowSurrogate()) {
                                selectionEnd = -1
                                break
                            }
                            remainingAfter--
                            selectionEnd++
                            awaitingLowSurrogate = false
                        } else if (!charAt2.isSurrogate()) {
                            remainingAfter--
                            selectionEnd++
                        } else if (charAt2.isLowSurrogate()) {
                            selectionEnd = -1
                            break
                        } else {
                            selectionEnd++
                            awaitingLowSurrogate = true
                        }
                    }
                }
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // In char mode, surrogate pairs are not checked. The range is only clamped to the
                // text bounds.
                selectionStart = maxOf(selectionStart - beforeLength, 0)
                selectionEnd = minOf(selectionEnd + afterLength, editable.length)
            }
            // Nothing is deleted unless at least one CursorSpan overlaps the computed range.
            val spans = editable.getSpans(selectionStart, selectionEnd, CursorSpan::class.java)
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // The range grows to cover every overlapping CursorSpan completely, so a span is never
            // cut in half.
            for (cursorSpan in spans) {
                val spanStart = editable.getSpanStart(cursorSpan)
                val spanEnd = editable.getSpanEnd(cursorSpan)
                selectionStart = minOf(spanStart, selectionStart)
                selectionEnd = maxOf(spanEnd, selectionEnd)
            }
            val max3 = maxOf(selectionStart, 0)
            val min = minOf(selectionEnd, editable.length)
            // The delete runs inside a batch edit, so it reaches the editor as one change.
            batchEditor.beginBatchEdit()
            editable.delete(max3, min)
            batchEditor.endBatchEdit()
            return true
        }

        @JvmStatic
        fun writeJsonString(buffer: Buffer, value: String) {
            val stringEscapes = JsonEscapes.STRING_ESCAPES
            // Byte 34 is the ASCII double quote that opens and closes the JSON string.
            buffer.writeByte(34)
            val length: Int = value.length
            var last = 0
            for (index in 0 until length) {
                val ch = value[index]
                val replacement: String
                // An ASCII char is escaped only when the table has an entry for it. Non-ASCII
                // chars pass through, except U+2028 and U+2029, which are escaped as well.
                if (ch < '\u0080') {
                    replacement = stringEscapes[ch.code] ?: continue
                } else if (ch == '\u2028') {
                    replacement = "\\u2028"
                } else if (ch == '\u2029') {
                    replacement = "\\u2029"
                } else {
                    continue
                }
                // last marks the start of the pending unescaped run. That run is passed to the
                // buffer before each replacement, and once more after the loop.
                if (last < index) {
                    buffer.j1(last, index, value)
                }
                buffer.writeUtf8(replacement)
                last = index + 1
            }
            if (last < length) {
                buffer.j1(last, length, value)
            }
            buffer.writeByte(34)
        }
    }
}

/*
 * Bundles several unrelated lookups behind one class whose kind picks what zza reads: each
 * predefined companion instance reads one measurement flag and returns it as an Int, Long, String
 * or Boolean. The same class builds and caches a Facebook request error classification, parses
 * error-code definitions into code-to-subcode maps, and rewrites product option trees. Option
 * selection runs in a fixed order. Selections are first applied by id or by choice id. Groups
 * marked autoSelectLast then get their last option when nothing is chosen. Finally, if a default
 * selection group is found, its last option is forced.
 */
package app.core3

import android.content.Context
import app.ui.deals.findDefaultSelectionGroup
import com.facebook.internal.FacebookRequestErrorClassification
import com.google.android.gms.internal.measurement.a4_2
import com.google.android.gms.internal.measurement.f3_2
import com.google.android.gms.internal.measurement.h3_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.i4_2
import com.google.android.gms.internal.measurement.j4_2
import com.google.android.gms.internal.measurement.kg_2
import com.google.android.gms.internal.measurement.r4_2
import com.google.android.gms.internal.measurement.t4_2
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.internal.measurement.w4_2
import com.google.android.gms.internal.measurement.y3_2
import com.google.android.gms.internal.measurement.z3_2
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import app.core2.w_2

// Each instance answers the lookups selected by its kind.
class FlagValues(@JvmField val kind: Int) : jo.e_2, j5.s_2, el.d_2, fm.e_2, fm.r_2, kh.a_2, o8.b_2 {

    /**
     * Kind 6 has no branch in zza, so objects built this way fall through to the else-branch
     * Boolean lookup.
     */
    constructor(dependency: cs.b_2) : this(6)

    /**
     * The methods a, b, i, j and o ignore their arguments and return fixed values: 0L, an empty
     * string, null, 0 and 1.
     */
    override fun a(): Long {
        return 0L
    }

    override fun b(): String {
        return ""
    }

    override fun c(container: bc.a_2): Any {
        val dependency = container.a(fr.f_2::class.java) as fr.f_2
        return gr.a_2(0)
    }

    @Synchronized
    fun getErrorClassification(): FacebookRequestErrorClassification {
        // Builds the classification lazily and stores it in the static field e, so every later
        // call returns that same object.
        if (FacebookRequestErrorClassification.e == null) {
            FacebookRequestErrorClassification.e = createErrorClassification()
        }
        return FacebookRequestErrorClassification.e as FacebookRequestErrorClassification
    }

    /**
     * Calls versions.a first and stops when it gives a nonzero value, setting c to 1. Only when
     * that value is 0 is versions.b called, and a nonzero answer from it sets c to -1. Example: if
     * a gives 0 and b gives 7, the result holds b=0, a=7 and c=-1.
     */
    override fun h(context: Context, name: String, versions: el.c_2): kg_2 {
        val result = kg_2()
        result.b = versions.a(context, name, true)
        if (result.b != 0) {
            result.c = 1
            return result
        }
        result.a = versions.b(context, name)
        if (result.a != 0) {
            result.c = -1
        }
        return result
    }

    override fun i(key: String, value: String): String? {
        return null
    }

    override fun j(value: Int): Int {
        return 0
    }

    override fun o(value: Int): Int {
        return 1
    }

    override fun zza(): Any {
        // Kinds 11, 19 and 20 narrow the Long they read to Int, so MAX_STORED_EVENTS_PER_APP
        // yields an Int while ALARM_MANAGER_MINIMUM_INTERVAL yields a Long. Kind 10 yields a
        // String, and kinds 21, 22 and every unmatched kind yield a Boolean. Callers must cast the
        // Any result to match, and each cast here throws ClassCastException if the flag holds
        // another type.
        return when (kind) {
            10 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.h(14, "measurement.edpb.events_cached_in_no_data_mode", "_f,_v,_cmp").get_2() as String
            }
            11 -> {
                w_2.a
                f3_2.b.get_2()
                (h3_2.a.f("measurement.store.max_stored_events_per_app", 20, 100000L).get_2() as Long).toInt()
            }
            12 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.sgtm.batch.retry_interval", 41, 1800000L).get_2() as Long
            }
            13 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.sgtm.batch.long_queuing_threshold", 40, 240000L).get_2() as Long
            }
            14 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.alarm_manager.minimum_interval", 27, 60000L).get_2() as Long
            }
            15 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.upload.google_signal_max_queue_time", 15, 605000L).get_2() as Long
            }
            // Unlike the neighbouring branches, this one reads through r4_2 and t4_2 rather than
            // f3_2 and h3_2.
            16 -> {
                w_2.a
                r4_2.b.get_2()
                t4_2.a.f("measurement.test.long_flag", 4, -1L).get_2() as Long
            }
            17 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.sdk.attribution.cache.ttl", 61, 604800000L).get_2() as Long
            }
            18 -> {
                w_2.a
                f3_2.b.get_2()
                h3_2.a.f("measurement.session.engagement_interval", 12, 3600000L).get_2() as Long
            }
            19 -> {
                w_2.a
                f3_2.b.get_2()
                (h3_2.a.f("measurement.rb.attribution.client.min_time_after_boot_seconds", 55, 90L).get_2() as Long).toInt()
            }
            20 -> {
                w_2.a
                f3_2.b.get_2()
                (h3_2.a.f("measurement.upload.max_bundle_size", 66, 65536L).get_2() as Long).toInt()
            }
            21 -> {
                w_2.a
                y3_2.b.a.a as z3_2
                a4_2.a.get_2() as Boolean
            }
            // This branch reads through u4_2 and w4_2, and it calls b on the holder where the Long
            // branches call f.
            22 -> {
                w_2.a
                u4_2.b.get_2()
                w4_2.a.b(7, "measurement.rb.attribution.enable_trigger_redaction", true).get_2() as Boolean
            }
            else -> {
                // Reached by kinds 9 and 23, by objects from the secondary constructor (kind 6),
                // and by any kind outside 10 to 22.
                h4_2.b.a.a as i4_2
                val booleanValue = j4_2.a.get_2() as Boolean
                booleanValue
            }
        }
    }

    companion object {
        @JvmField
        var instance: FlagValues? = null

        /**
         * Kind 9 has no zza branch, so this reads the else-branch Boolean, exactly as
         * FALLBACK_FLAG does.
         */
        @JvmField
        val DEFAULT_FLAG = FlagValues(9)

        /**
         * Each constant below fixes one kind for life, so calling zza on it always reads the same
         * flag.
         */
        @JvmField
        val EVENTS_CACHED_IN_NO_DATA_MODE = FlagValues(10)

        @JvmField
        val MAX_STORED_EVENTS_PER_APP = FlagValues(11)

        @JvmField
        val SGTM_BATCH_RETRY_INTERVAL = FlagValues(12)

        @JvmField
        val SGTM_BATCH_LONG_QUEUING_THRESHOLD = FlagValues(13)

        @JvmField
        val ALARM_MANAGER_MINIMUM_INTERVAL = FlagValues(14)

        @JvmField
        val GOOGLE_SIGNAL_MAX_QUEUE_TIME = FlagValues(15)

        @JvmField
        val TEST_LONG_FLAG = FlagValues(16)

        @JvmField
        val ATTRIBUTION_CACHE_TTL = FlagValues(17)

        @JvmField
        val SESSION_ENGAGEMENT_INTERVAL = FlagValues(18)

        @JvmField
        val MIN_TIME_AFTER_BOOT_SECONDS = FlagValues(19)

        @JvmField
        val MAX_BUNDLE_SIZE = FlagValues(20)

        @JvmField
        val CACHED_BOOLEAN_FLAG = FlagValues(21)

        @JvmField
        val ENABLE_TRIGGER_REDACTION = FlagValues(22)

        @JvmField
        val FALLBACK_FLAG = FlagValues(23)

        @JvmStatic
        fun createErrorClassification(): FacebookRequestErrorClassification {
            // Each code here maps to a null subcode set, the same form parseErrorCodes produces
            // for an item without subcodes. This map and the next fill the second and third
            // constructor positions, and the remaining positions are null.
            val retryableCodes = hashMapOf<Int, Set<Int>?>(
                2 to null,
                4 to null,
                9 to null,
                17 to null,
                341 to null
            )
            val recoverableCodes = hashMapOf<Int, Set<Int>?>(
                102 to null,
                190 to null,
                412 to null
            )
            return FacebookRequestErrorClassification(null, retryableCodes, recoverableCodes, null, null, null)
        }

        // Applies the given selections, then preselects the last option where a group asks for it.
        @JvmStatic
        fun applySelections(
            allOptionGroups: List<ProductOptionGroup>,
            matchById: Boolean,
            selections: List<OptionChoicePair>?
        ): List<ProductOptionGroup> {
            var groups = allOptionGroups
            // With null or empty selections, the input groups go straight to the autoSelectLast
            // step unchanged.
            if (!selections.isNullOrEmpty()) {
                // With matchById, each pair's optionId is compared with option.id; otherwise it is
                // compared with option.choiceId.
                groups = if (matchById) {
                    selectById(groups, selections)
                } else {
                    selectByChoiceId(groups, selections)
                }
            }
            val resolved = groups.map { group ->
                if (group.autoSelectLast) {
                    val options = group.options
                    // Only an autoSelectLast group that has at least one option and none selected
                    // is changed. Its last option becomes selected and every other option is set
                    // unselected. Example: options A, B, C with none selected end with only C
                    // selected, while a group where B is already selected stays as is.
                    val hasOptions = (options?.size ?: 0) > 0
                    val hasSelection = options != null && options.any { it.selected }
                    group.copy(options = options?.map { option ->
                        if (hasOptions && !hasSelection) {
                            // The comparison uses equality with the last option, so any option
                            // equal to it is selected as well.
                            option.copy(selected = option == options.last())
                        } else {
                            option
                        }
                    })
                } else {
                    group
                }
            }
            // When findDefaultSelectionGroup finds nothing, the resolved groups are returned.
            // Otherwise that group's last option is forced on, even over an existing selection.
            val defaultGroup = findDefaultSelectionGroup(resolved) ?: return resolved
            return selectLastOption(resolved, defaultGroup)
        }

        // Reads the "items" list of codes with their optional "subcodes".
        @JvmStatic
        fun parseErrorCodes(definition: h50.c_2): HashMap<Int, Set<Int>?>? {
            val items = definition.t("items")
            // Returns null when items is missing or holds no values. A non-empty items whose codes
            // all read as 0 yields an empty map instead.
            if (items != null) {
                val values = items.a
                if (values.size != 0) {
                    val map = HashMap<Int, Set<Int>?>()
                    val size = values.size
                    for (index in 0 until size) {
                        val item = items.r(index)
                        if (item != null) {
                            val code = item.s(0, "code")
                            // Entries whose code reads as 0 are skipped, and a repeated code
                            // overwrites the earlier entry.
                            if (code != 0) {
                                val subcodeArray = item.t("subcodes")
                                // Subcodes stay null when the array is missing or empty. Zero
                                // subcodes are dropped, so an array of only zeros gives an empty
                                // set rather than null. Example: subcodes read as 0 and 5 give the
                                // set {5}.
                                var subcodes: HashSet<Int>? = null
                                if (subcodeArray != null) {
                                    val subcodeValues = subcodeArray.a
                                    if (subcodeValues.size > 0) {
                                        subcodes = HashSet()
                                        val subcodeCount = subcodeValues.size
                                        for (subIndex in 0 until subcodeCount) {
                                            val subcode = subcodeArray.p(subIndex, 0)
                                            if (subcode != 0) {
                                                subcodes.add(subcode)
                                            }
                                        }
                                    }
                                }
                                map[code] = subcodes
                            }
                        }
                    }
                    return map
                }
            }
            return null
        }

        @JvmStatic
        fun selectByChoiceId(
            groups: List<ProductOptionGroup>,
            selections: List<OptionChoicePair>
        ): List<ProductOptionGroup> {
            // Walks the whole tree, recursing into each option's nested groups whether or not that
            // option matched.
            return groups.map { group ->
                group.copy(options = group.options?.map { option ->
                    val choiceId = option.choiceId
                    val nestedGroups = option.optionGroups
                    // The first pair whose optionId equals the option's choiceId wins. A match
                    // sets selected and takes that pair's quantity, falling back to 0. Options
                    // without a match keep their existing selected flag and quantity; they are not
                    // cleared.
                    val match = selections.firstOrNull { it.optionId == choiceId }
                    if (choiceId == match?.optionId) {
                        val quantity = selections.firstOrNull { it.optionId == choiceId }?.quantity ?: 0
                        option.copy(
                            optionGroups = nestedGroups?.let { selectByChoiceId(it, selections) },
                            quantity = quantity,
                            selected = true
                        )
                    } else {
                        option.copy(optionGroups = nestedGroups?.let { selectByChoiceId(it, selections) })
                    }
                })
            }
        }

        @JvmStatic
        fun selectById(
            groups: List<ProductOptionGroup>,
            selections: List<OptionChoicePair>
        ): List<ProductOptionGroup> {
            // This is the same walk as selectByChoiceId, except that pairs are matched against
            // option.id.
            return groups.map { group ->
                group.copy(options = group.options?.map { option ->
                    val id = option.id
                    val nestedGroups = option.optionGroups
                    val match = selections.firstOrNull { it.optionId == id }
                    if (id == match?.optionId) {
                        val quantity = selections.firstOrNull { it.optionId == id }?.quantity ?: 0
                        option.copy(
                            optionGroups = nestedGroups?.let { selectById(it, selections) },
                            quantity = quantity,
                            selected = true
                        )
                    } else {
                        option.copy(optionGroups = nestedGroups?.let { selectById(it, selections) })
                    }
                })
            }
        }

        // Selects the last option of the group matching targetGroup, searching nested groups too.
        @JvmStatic
        fun selectLastOption(
            groups: List<ProductOptionGroup>,
            targetGroup: ProductOptionGroup
        ): List<ProductOptionGroup> {
            return groups.map { group ->
                val options = group.options
                // Groups are matched by id, so every group sharing targetGroup's id at any depth
                // is rewritten. In such a group the last option becomes selected and all others
                // unselected, and its nested groups are not searched further.
                if (group.id == targetGroup.id) {
                    group.copy(options = options?.map { option ->
                        option.copy(selected = option == options.last())
                    })
                } else {
                    // A group that does not match is rebuilt with each of its options' nested
                    // groups searched recursively.
                    group.copy(options = options?.map { option ->
                        option.copy(optionGroups = option.optionGroups?.let { selectLastOption(it, targetGroup) })
                    })
                }
            }
        }
    }
}

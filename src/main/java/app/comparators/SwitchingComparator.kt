/*
 * Implements several unrelated orderings behind one Comparator, chosen by the index given at
 * construction. Each branch casts both arguments to the type its ordering expects and compares one
 * derived key, such as a file name, timestamp, priority or byte content. No state is kept between
 * calls. Objects of the wrong type make the cast throw ClassCastException.
 */
package app.comparators

import androidx.compose.ui.node.LayoutNode
import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import entries.KeyedEntry
import errorreport.ErrorReport
import instrument.InstrumentRecord
import java.io.File
import java.util.Comparator
import keys.NamedSortKey
import lazylayout.LazyItem
import lazylayout.PrioritizedItem
import reports.InstrumentReporter
import runtime.OrderedItem
import shield.CrashShield
import storage.StoredFiles

class SwitchingComparator(val index: Int) : Comparator<Any?> {

    override fun compare(lhs: Any?, rhs: Any?): Int {
        when (index) {
            0 -> {
                val file = lhs as File
                // Names are read as numbers after underscores are removed, so "12_345" sorts as
                // 12345. A name that does not parse, such as "abc", counts as 0 and ties with
                // every other such name.
                return (file.name.replace("_", "").toLongOrNull() ?: 0L).compareTo(
                    ((rhs as File).name.replace("_", ""))
                        .toLongOrNull() ?: 0L)
            }
            1 -> {
                val lhsPair = lhs as Pair<*, *>
                val rhsPair = rhs as Pair<*, *>
                // Orders pairs by span, second minus first, smallest first: (5, 8) has span 3 and
                // sorts before (3, 10), which has span 7.
                return (lhsPair.second as Number).toInt() - (lhsPair.first as Number).toInt() -
                    ((rhsPair.second as Number).toInt() - (rhsPair.first as Number).toInt())
            }
            2 -> {
                // Only the text before the first colon is used, parsed as an integer, so "9:b"
                // sorts before "10:a". A non-numeric prefix makes toInt throw
                // NumberFormatException.
                val lhsNumber = (lhs as String).split(":")[0].toInt()
                val rhsNumber = (rhs as String).split(":")[0].toInt()
                return lhsNumber - rhsNumber
            }
            3 -> {
                val lhsOrder = (lhs as OrderedItem).order
                val rhsOrder = (rhs as OrderedItem).order
                return lhsOrder.compareTo(rhsOrder)
            }
            4 -> {
                // The arguments are swapped, so higher priority sorts first.
                return (rhs as PrioritizedItem).priority.compareTo((lhs as PrioritizedItem).priority)
            }
            5 -> {
                val lhsIndex = (lhs as LazyItem).index
                val rhsIndex = (rhs as LazyItem).index
                return lhsIndex.compareTo(rhsIndex)
            }
            6 -> {
                // Records without a timestamp come first, the rest newest first
                val lhsRecord = lhs as InstrumentRecord
                val rhsRecord = rhs as InstrumentRecord
                var result = 0
                // If CrashShield has flagged the reporter class, or the comparison throws, result
                // stays 0 and the pair counts as equal.
                if (!CrashShield.isObjectCrashing(InstrumentReporter::class.java)) {
                    try {
                        val lhsTimestamp = lhsRecord.timestamp
                        result = if (lhsTimestamp != null) {
                            val rhsTimestamp = rhsRecord.timestamp
                            if (rhsTimestamp != null) rhsTimestamp.compareTo(lhsTimestamp) else 1
                        } else {
                            if (rhsRecord.timestamp == null) 0 else -1
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(InstrumentReporter::class.java, e)
                    }
                }
                return result
            }
            7 -> {
                // Same ordering as case 6 but without the CrashShield guard, so any exception
                // reaches the caller.
                val lhsRecord = lhs as InstrumentRecord
                val rhsRecord = rhs as InstrumentRecord
                val lhsTimestamp = lhsRecord.timestamp
                return if (lhsTimestamp != null) {
                    val rhsTimestamp = rhsRecord.timestamp
                    if (rhsTimestamp != null) rhsTimestamp.compareTo(lhsTimestamp) else 1
                } else {
                    if (rhsRecord.timestamp == null) 0 else -1
                }
            }
            8 -> {
                // Applies the case 7 ordering to ErrorReport timestamps: records with no timestamp
                // come first, then the rest newest first.
                val lhsReport = lhs as ErrorReport
                val rhsReport = rhs as ErrorReport
                val lhsTimestamp = lhsReport.timestamp
                return if (lhsTimestamp != null) {
                    val rhsTimestamp = rhsReport.timestamp
                    if (rhsTimestamp != null) rhsTimestamp.compareTo(lhsTimestamp) else 1
                } else {
                    if (rhsReport.timestamp == null) 0 else -1
                }
            }
            9 -> {
                // The arguments are swapped, so the most recently modified files come first.
                return (rhs as File).lastModified().compareTo((lhs as File).lastModified())
            }
            10 -> {
                return (lhs as NamedSortKey).value.compareTo((rhs as NamedSortKey).value)
            }
            11 -> {
                // Cases 11, 13 and 14 only cast their arguments and return the delegate's result
                // unchanged.
                return com.braze.triggers.utils.b_2.a(
                    lhs as com.braze.triggers.actions.a_2,
                    rhs as com.braze.triggers.actions.a_2,
                )
            }
            12 -> {
                val lhsKey = (lhs as KeyedEntry).key
                val rhsKey = (rhs as KeyedEntry).key
                return lhsKey.compareTo(rhsKey)
            }
            13 -> {
                return LayoutNode.a(lhs as LayoutNode, rhs as LayoutNode)
            }
            14 -> {
                return BrazeContentCardUtils.b(lhs as Card, rhs as Card)
            }
            15 -> {
                return (rhs as File).name.compareTo((lhs as File).name)
            }
            16 -> {
                val name = (lhs as File).name
                // Only the first prefixLength characters decide, so files that share that prefix
                // compare equal. A name shorter than the prefix makes substring throw
                // StringIndexOutOfBoundsException.
                val length = StoredFiles.prefixLength
                val result = name.substring(0, length)
                    .compareTo(((rhs as File).name.substring(0, length)))
                return result
            }
            else -> {
                lhs as ByteArray
                rhs as ByteArray

                // Shorter arrays sort first whatever their content, so only arrays of equal length
                // reach the byte loop.
                if (lhs.size == rhs.size) {
                    var compare = 0
                    var position = 0

                    while (compare == 0) {
                        if (position >= lhs.size) {
                            return compare
                        }

                        // Bytes are signed and the first position that differs decides: [1, -1]
                        // against [1, 2] gives -1 - 2 = -3, so the first array sorts earlier.
                        // Equal arrays reach the end with compare still 0 and return 0.
                        compare = lhs[position] - rhs[position]
                        position++
                    }
                    return compare
                } else {
                    return lhs.size - rhs.size
                }
            }
        }
    }
}

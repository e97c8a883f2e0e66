/*
 * Provides one Comparator whose behaviour is picked by the integer kind given at construction.
 * Each compare call casts both arguments to the type that kind expects and compares one field or
 * key. Arguments of another type throw ClassCastException. A negative result places a before b.
 * The shared INSTANCE uses kind 5.
 */
package app.util2

import android.view.View
import app.comparison.ComparisonCarrier
import app.content.ContentCategories
import app.geometry.ColorSchemeProvider
import app.menu2.MenuTopCategory
import app.menuholder.MenuTopCategoryHolder
import app.tableinfo.ColumnInfo
import app.tableinfo.IndexInfo
import com.google.android.gms.location.ActivityTransition
import com.selnonex.dairyqueen.common.domain.loyalty.Redeemable
import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import java.util.Comparator

/**
 * Values of kind outside 0–22 fall through to the else branch.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val left = a as CollectionState
                val right = b as CollectionState
                // Compares the kind values of the two CollectionState objects.
                left.kind.compareTo(right.kind)
            }
            1 -> {
                // Kinds 1 and 12 use the natural order of a, and b is passed to compareTo without
                // a cast.
                val cmpA = a as Comparable<Any?>
                cmpA.compareTo(b)
            }
            2 -> {
                val left = a as View
                val right = b as View
                // The view with the smaller top sorts first: tops of 10 and 40 give -30.
                left.top - right.top
            }
            3 -> {
                val left = a as ByteArray
                val right = b as ByteArray
                // The shorter array sorts first.
                left.size - right.size
            }
            4 -> {
                val left = a as ComparisonCarrier
                val right = b as ComparisonCarrier
                compareValues(left.sortKey, right.sortKey)
            }
            5 -> {
                val left = a as Long
                val right = b as Long
                left.compareTo(right)
            }
            6 -> {
                val left = a as IntArray
                val right = b as IntArray
                // Compares the first elements only; an empty array throws
                // IndexOutOfBoundsException.
                left[0] - right[0]
            }
            7 -> {
                val leftPair = a as kotlin.Pair<*, *>
                val leftKey = leftPair.first as String?
                val rightPair = b as kotlin.Pair<*, *>
                val rightKey = rightPair.first as String?
                compareValues(leftKey, rightKey)
            }
            8 -> {
                val left = a as Restaurant
                val right = b as Restaurant
                // Kinds 8 and 22 are identical: nearest first, with a null distance first.
                compareValues(left.distance, right.distance)
            }
            9 -> {
                val left = a as View
                val right = b as View
                val views = ColorSchemeProvider.viewMap
                // Higher z sorts first.
                if (left.z > right.z) -1
                else if (left.z < right.z) 1
                else 0
            }
            10 -> {
                val left = a as Redeemable
                val right = b as Redeemable
                // The flag is negated so that rewards come first: a reward maps to false, which
                // orders before true.
                compareValues(!left.isReward, !right.isReward)
            }
            11 -> {
                val left = a as Map.Entry<*, *>
                val lk = left.key as Comparable<Any?>
                val right = b as Map.Entry<*, *>
                val rk = right.key as Comparable<Any?>
                // Orders map entries by the natural order of their keys.
                lk.compareTo(rk)
            }
            12 -> {
                val left = a as Comparable<Any?>
                left.compareTo(b)
            }
            13 -> {
                // Kinds 13 and 14 behave the same: Int keys in ascending order, with null keys
                // first.
                val leftKey = (a as Map.Entry<*, *>).key as Int?
                val rightKey = (b as Map.Entry<*, *>).key as Int?
                compareValues(leftKey, rightKey)
            }
            14 -> {
                val leftKey = (a as Map.Entry<*, *>).key as Int?
                val rightKey = (b as Map.Entry<*, *>).key as Int?
                compareValues(leftKey, rightKey)
            }
            15 -> {
                val left = a as ColumnInfo
                val right = b as ColumnInfo
                // Kinds 15 and 16 sort by name, with a null name first.
                compareValues(left.name, right.name)
            }
            16 -> {
                val left = a as IndexInfo
                val right = b as IndexInfo
                compareValues(left.name, right.name)
            }
            17 -> {
                val left = a as MenuTopCategoryHolder
                val right = b as MenuTopCategoryHolder
                // Lower position sorts first, for example 2 vs 5 gives -3.
                left.position - right.position
            }
            18 -> {
                // Orders by position in ContentCategories; categories not found there sort first.
                val left = a as MenuTopCategory
                // indexOfFirst returns -1 when no entry matches, which is below every real index.
                val leftIdx = ContentCategories.entries.indexOfFirst { cat -> cat.id == left.categoryId }
                val right = b as MenuTopCategory
                val rightIdx = ContentCategories.entries.indexOfFirst { cat -> cat.id == right.categoryId }
                compareValues(leftIdx, rightIdx)
            }
            19 -> {
                // Kinds 19 and 20 report every pair as equal, so a stable sort keeps the input
                // order.
                compareValues(2, 2)
            }
            20 -> {
                compareValues(0, 0)
            }
            21 -> {
                val left = a as ActivityTransition
                val right = b as ActivityTransition
                val leftType = left.activityType
                val rightType = right.activityType
                when {
                    // Sorts by activity type first and uses the transition type only to break
                    // ties.
                    leftType != rightType -> if (leftType < rightType) -1 else 1
                    left.transitionType == right.transitionType -> 0
                    else -> if (left.transitionType < right.transitionType) -1 else 1
                }
            }
            22 -> {
                val left = a as Restaurant
                val right = b as Restaurant
                compareValues(left.distance, right.distance)
            }
            else -> {
                // a and b are swapped, so the order is descending: onlineOrderable true sorts
                // before false.
                val left = b as Restaurant
                val right = a as Restaurant
                compareValues(left.onlineOrderable, right.onlineOrderable)
            }
        }
    }

    companion object {
        /**
         * Kind 5 sorts Long values in ascending order.
         */
        @JvmField
        val INSTANCE = SortComparator(5)
    }
}

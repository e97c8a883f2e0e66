package app.errors

import io.branch.referral.util.BranchContentSchema
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.branch.referral.util.ProductCategory

/**
 * Small shared steps of generated hashCode/toString bodies, and the throws of serializers and
 * dispatchers that accept nothing. Each hash step adds a value's hash to the running result and
 * multiplies by the seed, the way a data class hashes one field.
 */
object HashCombiner {

    /** (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Any?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /** (hash + Long.hashCode(value)) * multiplier; colors and other packed longs. */
    @JvmStatic
    fun combine(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier

    /** The same step with the value first: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun combine(value: Any?, hash: Int, multiplier: Int): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    @JvmStatic
    fun hashWith(hash: Int, multiplier: Int, value: Any?): Int = combine(hash, multiplier, value)

    @JvmStatic
    fun hashCombineFunction(currentHashCode: Int, hashSeed: Int, function: Any?): Int =
        combine(currentHashCode, hashSeed, function)

    @JvmStatic
    fun hashCombineString(currentHashCode: Int, hashSeed: Int, string: String?): Int =
        combine(currentHashCode, hashSeed, string)

    @JvmStatic
    fun hashCombineLong(currentHashCode: Int, hashSeed: Int, long: Long): Int =
        combine(currentHashCode, hashSeed, long)

    /** prefix + value + suffix, as a generated toString ends. */
    @JvmStatic
    fun concat(prefix: String, value: Any?, suffix: String): String = prefix + value + suffix

    /** prefix + firstValue + middle + i + suffix, left open for the fields that follow. */
    @JvmStatic
    fun startFieldsBuilder(prefix: String, firstValue: Any?, middle: String, suffix: String, i: Int): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(firstValue)
        builder.append(middle)
        builder.append(i)
        builder.append(suffix)
        return builder
    }

    /** A value reached a branch that takes none. */
    @JvmStatic
    fun createException(value: Any?): RuntimeException = IllegalStateException("Unexpected value: $value")

    /** A value reached a branch that takes none. */
    @JvmStatic
    fun createError(value: Any?): RuntimeException = IllegalStateException("Unexpected value: $value")

    /** The operation is not supported for this value. */
    @JvmStatic
    fun createUnsupported(value: Any?): RuntimeException = UnsupportedOperationException("Not supported: $value")

    /** A value of a class that has no branch here. */
    @JvmStatic
    fun toException(value: Any?): RuntimeException =
        IllegalArgumentException("Unexpected class: " + (value?.let { it::class.java.name } ?: "null"))

    @JvmStatic
    fun failure(value: Any?): RuntimeException = IllegalStateException("Rejected: $value")

    /*
     * Names of Branch content-metadata enums the shrinker turned into ints (ordinal + 1), as their
     * getValue lookups compare them.
     */

    /** BranchContentSchema name of an unboxed value. */
    @JvmStatic
    fun contentSchemaName(value: Int): String = BranchContentSchema.values()[value - 1].name

    /** CurrencyType ISO 4217 code of an unboxed value. */
    @JvmStatic
    fun currencyName(value: Int): String = CurrencyType.values()[value - 1].toString()

    /** ProductCategory display name of an unboxed value. */
    @JvmStatic
    fun productCategoryName(value: Int): String = ProductCategory.values()[value - 1].getName()

    /** ContentMetadata.CONDITION name of an unboxed value. */
    @JvmStatic
    fun conditionName(value: Int): String = ContentMetadata.CONDITION.values()[value - 1].name
}

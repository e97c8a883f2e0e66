package app.camera2

import android.os.Bundle

/** Shared steps of generated toString bodies and small argument helpers. */
object StringFormatter {

    /** prefix + firstValue + middle + secondValue + suffix, left open for the fields that follow. */
    @JvmStatic
    fun startFieldsBuilder(prefix: String, firstValue: Any?, middle: String, suffix: String, secondValue: Any?): StringBuilder {
        val builder = StringBuilder(prefix)
        builder.append(firstValue)
        builder.append(middle)
        builder.append(secondValue)
        builder.append(suffix)
        return builder
    }

    /** Appends firstValue, prefix, secondValue and suffix in that order. */
    @JvmStatic
    fun appendFieldValues(builder: StringBuilder, firstValue: Any?, prefix: String, secondValue: Any?, suffix: String) {
        builder.append(firstValue)
        builder.append(prefix)
        builder.append(secondValue)
        builder.append(suffix)
    }

    @JvmStatic
    fun concatToBuilder(first: String, second: Any?, third: String, fourth: Any?, fifth: String): StringBuilder =
        builderOf(first, second, third, fourth, fifth)

    @JvmStatic
    fun builderOf(first: String, second: Any?, third: String, fourth: Any?, fifth: String): StringBuilder {
        val builder = StringBuilder(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        builder.append(fifth)
        return builder
    }

    /** first + second + third + fourth + fifth, left open. */
    @JvmStatic
    fun format(first: String, second: Any?, third: String, fourth: Any?, fifth: String): StringBuilder {
        val builder = StringBuilder(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        builder.append(fifth)
        return builder
    }

    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, first: Any?, second: String, third: Any?, fourth: String) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    /** A Bundle of two string entries. */
    @JvmStatic
    fun bundleOf(firstKey: String, firstValue: String, secondKey: String, secondValue: String): Bundle {
        val bundle = Bundle()
        bundle.putString(firstKey, firstValue)
        bundle.putString(secondKey, secondValue)
        return bundle
    }

    /** Fails when a required argument is null. */
    @JvmStatic
    fun checkNotNull(value: Any?, name: String) {
        if (value == null) {
            throw NullPointerException("$name must not be null")
        }
    }
}

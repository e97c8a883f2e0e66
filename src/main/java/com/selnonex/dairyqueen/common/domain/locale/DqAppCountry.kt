package com.selnonex.dairyqueen.common.domain.locale

import android.os.Parcel
import android.os.Parcelable

import java.time.format.DateTimeFormatter

import java.util.Locale

import parcelables.IndexedCreator

import companions.SharedCompanion

enum class DqAppCountry(
    @JvmField val countryCode: String,
    @JvmField val currencyCode: String,
    @JvmField val numericId: String
) :
    Parcelable {
    CA("CA", "CAD", "1600790452798"),
    US("US", "USD", "1");

    /** The content server's language id of this country's content (the LanguageId of its queries). */
    val languageId: String get() = numericId

    fun createFormatter(pattern: String): DateTimeFormatter {
        // Only CA gets Locale.CANADA; US and any constant added later fall through to Locale.US.
        val locale = when (this) {
            CA -> Locale.CANADA
            else -> Locale.US
        }
        // The locale only changes localized text such as month and day names, not the time zone.
        return DateTimeFormatter.ofPattern(pattern, locale)
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant's name, not countryCode, currencyCode or numericId.
        dest.writeString(this.name)
    }

    /** The country code under the name the ordering client's Country header reads it by. */
    @JvmField val code: String = countryCode

    companion object {
        /** English Canada, the one country whose requests ask for en-ca (the ordering client's Accept-Language). */
        @JvmField val ENGLISH_CANADA = CA

        @JvmField val converter = SharedCompanion(22)

        @JvmField val CREATOR: Parcelable.Creator<com.selnonex.dairyqueen.common.domain.locale.DqAppCountry> = IndexedCreator(28)
    }
}

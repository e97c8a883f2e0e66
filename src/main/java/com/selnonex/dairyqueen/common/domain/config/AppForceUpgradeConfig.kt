/*
 * Holds the settings for a forced app upgrade, namely a minimum version plus the image, title,
 * description, button text and button URL to show, and decides whether the upgrade applies.
 * isUpgradeRequired compares a version string, with any hyphen suffix dropped, against
 * minimumVersion. Any error it hits counts as no upgrade. The object is passed around as a
 * Parcelable: writeToParcel emits the six strings, and a shared creator set up with type 20 reads
 * them back.
 */
package com.selnonex.dairyqueen.common.domain.config

import android.os.Parcel
import android.os.Parcelable
import errors.ErrorSeverity
import logging.ErrorLogger
import lorrirex.domain.ConfigParcelCreator as MultiTypeParcelCreator
import app.support.AppVersion

// ====================================================================================================
// Model Classes
// ====================================================================================================

data class AppForceUpgradeConfig(
    val minimumVersion: String,
    val forceUpgradeImage: String,
    val forceUpgradeTitle: String,
    val forceUpgradeDescription: String,
    val forceUpgradeButtonText: String,
    val forceUpgradeButtonUrl: String,
) : Parcelable {

    // True when the running app version is below minimumVersion; any failure counts as no upgrade.
    fun isUpgradeRequired(): Boolean {
        return try {
            val runningVersionCode = "4.10.0"
            val runningVersionCodeHasHyphen = runningVersionCode.contains('-')
            // Drops everything from the first hyphen on, so "4.10.0-beta" becomes "4.10.0";
            // without a hyphen the string is used unchanged.
            val runningVersionCodeFormatted = if (runningVersionCodeHasHyphen) {
                runningVersionCode.substring(0 until runningVersionCode.indexOf('-'))
            } else {
                runningVersionCode
            }
            val minimumVersionCodeComparator =
                AppVersion(runningVersionCodeFormatted).compareVersion(AppVersion(minimumVersion))
            // Only a strictly negative comparison requires the upgrade, so an equal version
            // passes.
            minimumVersionCodeComparator < 0
        } catch (x: Throwable) {
            // A malformed minimumVersion lands here and yields false, so bad data never blocks the
            // user.
            ErrorLogger.logError(x, ErrorSeverity.NON_FATAL)
            false
        }
    }

    //region Parcelable Generated
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reader must consume the strings in exactly this declaration order, because Parcel data
     * has no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(minimumVersion)
        dest.writeString(forceUpgradeImage)
        dest.writeString(forceUpgradeTitle)
        dest.writeString(forceUpgradeDescription)
        dest.writeString(forceUpgradeButtonText)
        dest.writeString(forceUpgradeButtonUrl)
    }

    //endregion

    companion object {
        // Type 20 of the shared creator reads this class back.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AppForceUpgradeConfig> =
            MultiTypeParcelCreator(20) as Parcelable.Creator<AppForceUpgradeConfig>
    }
}

package app.ui2

import app.support.AppVersion

/** The numbered parts of an app version, as AppVersion compares them. */
object VersionParts {

    /** The dot-separated parts of [version]: "4.10.0" gives ["4", "10", "0"]. */
    @JvmStatic
    fun split(version: AppVersion): List<String> = version.version.split(".")
}

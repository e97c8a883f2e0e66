/*
 * Validates a dotted numeric version string and orders versions part by part, comparing the parts
 * from VersionParts.split as integers and treating missing trailing parts as zero. Equality and
 * hashing follow the same rule, so versions that differ only by trailing zero parts are equal.
 */
package app.support

import app.ui2.VersionParts

class AppVersion(val version: String) : Comparable<AppVersion> {

    init {
        // Accepts only digit groups joined by single dots, such as "2.10.3"; "", "1." and "v1"
        // throw.
        if (!"[0-9]+(\\.[0-9]+)*".toRegex().matches(version)) {
            throw IllegalArgumentException("Invalid version format")
        }
    }

    fun compareVersion(version: AppVersion): Int {
        val thisParts = VersionParts.split(this)
        val thatParts = VersionParts.split(version)
        val length = maxOf(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // A missing part counts as 0, so "1.2" against "1.2.0" ends with 0.
            val thisPart = if (i < thisParts.size) thisParts[i].toInt() else 0
            val thatPart = if (i < thatParts.size) thatParts[i].toInt() else 0
            if (thisPart < thatPart) return -1
            if (thisPart > thatPart) return 1
        }
        return 0
    }

    override fun compareTo(other: AppVersion): Int {
        return compareVersion(other)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (AppVersion::class.java != other.javaClass) return false
        return compareVersion(other as AppVersion) == 0
    }

    override fun hashCode(): Int {
        // Trailing zeros are dropped so that "1.2" and "1.2.0", which equals() treats as equal,
        // hash the same.
        return VersionParts.split(this).map { it.toInt() }.dropLastWhile { it == 0 }.hashCode()
    }
}

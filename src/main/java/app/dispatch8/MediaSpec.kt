/*
 * Value holder for video spec, audio spec and output format, with equality over all three fields
 * and a hash consistent with it.
 */
package app.dispatch8

import java.util.Objects

class MediaSpec(
    @JvmField val videoSpec: j0_2,
    @JvmField val audioSpec: a_2,
    @JvmField val outputFormat: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MediaSpec) {
            return false
        }
        return videoSpec == other.videoSpec && audioSpec == other.audioSpec && outputFormat == other.outputFormat
    }

    /**
     * Objects.hash boxes outputFormat and combines the three hashes in order, so objects that are
     * equal always hash alike.
     */
    override fun hashCode(): Int = Objects.hash(videoSpec, audioSpec, outputFormat)

    override fun toString(): String =
        "MediaSpec{videoSpec=$videoSpec, audioSpec=$audioSpec, outputFormat=$outputFormat}"
}

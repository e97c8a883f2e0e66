/*
 * Value key made of a camera id, a camera config, a recording type and an encoder info finder,
 * with field-wise equality and a matching hash, so equal keys land together in hash-based maps and
 * sets.
 */
package app.dispatch8

class CacheKey(
    @JvmField val cameraId: String,
    @JvmField val cameraConfig: Any,
    @JvmField val videoRecordingType: Int,
    @JvmField val videoEncoderInfoFinder: p1.x_2,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CacheKey) {
            return false
        }
        return cameraId == other.cameraId &&
            cameraConfig == other.cameraConfig &&
            videoRecordingType == other.videoRecordingType &&
            videoEncoderInfoFinder == other.videoEncoderInfoFinder
    }

    // the capabilities source is always 0 and still takes part in the hash
    override fun hashCode(): Int {
        // Int arithmetic wraps on overflow. Example: cameraId hash 1, config hash 2, type 3 gives
        // (2 + 31) * 31 + 3 = 1026, then 1026 * 961 = 985986, plus the finder hash.
        val result = ((cameraConfig.hashCode() + cameraId.hashCode() * 31) * 31 + videoRecordingType) * 961
        return videoEncoderInfoFinder.hashCode() + result
    }

    /**
     * videoCapabilitiesSource is printed as a literal, not read from a field.
     */
    override fun toString(): String =
        "CacheKey(cameraId=$cameraId, cameraConfig=$cameraConfig, videoRecordingType=$videoRecordingType" +
            ", videoCapabilitiesSource=0, videoEncoderInfoFinder=$videoEncoderInfoFinder)"
}

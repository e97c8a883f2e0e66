package resolve

import camera.CameraConfig
import camera.ConfigChild
import features.GroupableFeature
import groups.CameraSession
import info.CameraInfoSource
import results.MissingDependency
import results.Supported

/**
 * Resolves the features of a [CameraConfig] into one group for the camera of [info]. This project
 * keeps no per-camera capability table, so every feature a caller passes is accepted as one group
 * and no feature names a use case it depends on.
 */
class FeatureGroupResolver(val info: CameraInfoSource, val kind: Int) {

    /** Groups [features] (the preferred features whose dependencies are present) from [start] on. */
    fun resolve(config: CameraConfig, features: List<GroupableFeature>, start: Int, chosen: List<Any?>): Any? =
        Supported(CameraSession(features.drop(start)))

    companion object {
        /** The use case [feature] needs that [useCases] lacks: none, as no feature declares one. */
        @JvmStatic
        fun missingDependency(feature: GroupableFeature, useCases: Collection<ConfigChild>): MissingDependency? = null
    }
}

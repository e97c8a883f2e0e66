package groups

import features.GroupableFeature

/** The feature group a camera configuration resolved to. */
data class CameraSession(val features: List<GroupableFeature>)

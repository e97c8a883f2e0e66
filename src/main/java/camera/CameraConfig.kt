package camera

/**
 * A camera session configuration as the feature-group resolver reads it: the use cases to bind
 * and the features that must be, or preferably are, supported together.
 */
class CameraConfig(
    val useCases: Collection<ConfigChild>,
    val requiredFeatures: Set<Any>,
    val preferredFeatures: Set<Any>,
)

package results

import camera.ConfigChild
import features.GroupableFeature
import groups.CameraSession

/** The group the features resolved to. */
class Supported(val group: CameraSession)

/** The features cannot be supported together. */
object Unsupported

/** A use case of the configuration does not support feature groups. */
class UseCaseUnsupported(val useCase: ConfigChild)

/** [feature] needs [requiredBy] to be in the configuration too. */
class MissingDependency(val feature: GroupableFeature, val requiredBy: Any)

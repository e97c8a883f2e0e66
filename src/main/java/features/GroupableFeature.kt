package features

/** A camera feature that can be asked for as part of a feature group. */
interface GroupableFeature

package app.semantics

import app.compose.bridge.SemanticsKey
import app.compose.bridge.SemanticsScope

/**
 * Backs drawableId, so reading and writing it on a node both use this key.
 */
@JvmField
val drawableResIdKey = SemanticsKey<Int>("DrawableResId")

// Stores a drawable resource id in the semantics of a node
var SemanticsScope.drawableId: Int by drawableResIdKey

package app.compose.bridge

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * A semantics property key (the library's SemanticsPropertyKey) under the name the app's own semantics
 * properties declare their keys by.
 */
typealias SemanticsKey<T> = SemanticsPropertyKey<T>

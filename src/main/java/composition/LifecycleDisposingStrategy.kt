package composition

import androidx.compose.ui.platform.ViewCompositionStrategy

/** Disposes a ComposeView's composition when the given lifecycle (owner) is destroyed. */
typealias LifecycleDisposingStrategy = ViewCompositionStrategy.DisposeOnLifecycleDestroyed

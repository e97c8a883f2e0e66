package app.semantics

/** SemanticsPropertyReceiver under the app's name: what a semantics { } block receives. */
typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

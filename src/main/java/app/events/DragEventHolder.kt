package app.events

/** The cart's name for the Sift fragment callbacks it attaches to its parent manager. */
typealias DragEventHolder = app.di2.SiftFragmentTracking

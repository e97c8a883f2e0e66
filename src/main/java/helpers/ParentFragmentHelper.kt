package helpers

/** The checkout confirmation's name for the Sift fragment callbacks it attaches to its parent manager. */
typealias ParentFragmentHelper = app.di2.SiftFragmentTracking

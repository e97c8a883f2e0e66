package util

/** The reward detail's name for the Sift fragment callbacks it attaches to its parent manager. */
typealias FragmentManagerHelper = app.di2.SiftFragmentTracking

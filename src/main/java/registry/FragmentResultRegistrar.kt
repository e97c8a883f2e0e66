package registry

/** The deal detail's name for the Sift fragment callbacks it attaches to its parent manager. */
typealias FragmentResultRegistrar = app.di2.SiftFragmentTracking

package androidx.fragment.app

/**
 * FragmentActivity under its shrunk name: NavigationIntents.openMap / dialPhone take the activity their
 * callers hand over (`fragment.requireActivity()`) and start the map or dialer intent from it.
 */
typealias o0_2 = FragmentActivity

package basefragment

import app.navigation.HiltBaseFragment

/**
 * Base of the menu fragments: the injectable fragment base, whose index picks the fragment's
 * injector (6 menu categories, 9 menu products).
 */
abstract class InjectedFragment(injectorIndex: Int) : HiltBaseFragment(injectorIndex)

package lists

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/*
 * The screens' immutable row lists under the names the dashboard states hold them by; a list of
 * any row type is one of these, and the renderers cast each row back to its own type.
 */

typealias DealsList = ImmutableList<Any?>

typealias PersistentDealsList = PersistentList<Any?>

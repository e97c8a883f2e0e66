/*
 * Data-class ActionFactory subtype carrying only a list of string ids.
 */
package app.deal.sheet

import app.ui2.ActionFactory

data class OnClearClicked(val ids: List<String>) : ActionFactory()

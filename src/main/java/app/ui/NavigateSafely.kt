package app.ui

import androidx.navigation.NavController
import navigation.navigateSafely

/** Navigates by [actionId] without arguments; an action unknown from the current destination is logged, not thrown. */
fun NavController.navigateSafely(actionId: Int) = navigateSafely(actionId, null)

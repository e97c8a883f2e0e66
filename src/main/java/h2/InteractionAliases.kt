package h2

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction

/**
 * foundation.interaction, the library's own types (the interaction source hands them to the code); the shrunk names
 * follow the classes' alphabetical order.
 */
typealias a_2 = DragInteraction.Cancel
typealias b_2 = DragInteraction.Start
typealias c_2 = DragInteraction.Stop
typealias d_2 = FocusInteraction.Focus
typealias e_2 = FocusInteraction.Unfocus
typealias f_2 = HoverInteraction.Enter
typealias g_2 = HoverInteraction.Exit
typealias h_2 = androidx.compose.foundation.interaction.Interaction
typealias i_2 = androidx.compose.foundation.interaction.InteractionSource
typealias j_2 = androidx.compose.foundation.interaction.MutableInteractionSource
typealias n_2 = androidx.compose.foundation.interaction.PressInteraction

/*
 * Sets one Compose semantics property per call on a receiver passed as Any?. Each method first
 * casts the receiver to SemanticsPropertyReceiver, so a receiver of any other type throws
 * ClassCastException. The only shared state is the fixed ROLES list that i searches.
 */
package a5

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState

/**
 * SemanticsPropertiesKt: c = heading(), e = contentDescription =, i = role = (by its int value), k = testTag =,
 * l = toggleableState =.
 */
object a0_2 {
    @JvmStatic
    fun c(receiver: Any?) = (receiver as SemanticsPropertyReceiver).heading()

    /**
     * A null value is stored as an empty string, because the property takes a non-null String.
     */
    @JvmStatic
    fun e(receiver: Any?, value: String?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = value ?: ""
    }

    /**
     * Picks the first Role in ROLES whose hashCode equals value. A value that matches none makes
     * first throw NoSuchElementException.
     */
    @JvmStatic
    fun i(receiver: Any?, value: Int) {
        (receiver as SemanticsPropertyReceiver).role = ROLES.first { it.hashCode() == value }
    }

    @JvmStatic
    fun k(receiver: Any?, value: String) {
        (receiver as SemanticsPropertyReceiver).testTag = value
    }

    /**
     * The cast is to a non-null ToggleableState, so null or any other type throws here.
     */
    @JvmStatic
    fun l(receiver: Any?, value: Any?) {
        (receiver as SemanticsPropertyReceiver).toggleableState = value as ToggleableState
    }

    private val ROLES = listOf(
        Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList,
        Role.ValuePicker, Role.Carousel,
    )
}

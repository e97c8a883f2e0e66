package app.preferences

import app.cart.input.PreferenceUpdateInput
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter
import xc.u_2

data class PreferenceCenterInfo(private val preferenceCenter: UserPreferenceCenter?) {

	/** Preferences the user touched and left in a state different from the initial one. */
	fun getPreferenceItems(): List<PreferenceUpdateInput> {
		return preferenceCenter?.sections?.flatMap {
			it.preferences
		}?.filter {
			// A touched preference switched back to its initial value is dropped, so toggling
			// twice sends no update.
			it.hasBeenTouched && it.initialState != it.currentState
		}?.map {
			PreferenceUpdateInput(
				subscriptionGroupId = u_2(it.preferenceId),
				status = it.currentState,
			)
		} ?: emptyList()
	}

	override fun toString(): String {
		return "PreferenceCenterState(preferenceCenter=$preferenceCenter)"
	}
}

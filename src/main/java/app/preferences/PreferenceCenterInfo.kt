package app.preferences

import app.cart.input.PreferenceUpdateInput
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.user.UserPreferenceCenter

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
			// The input type is Java: the group id, then its new state.
			PreferenceUpdateInput(Optional.Present(it.preferenceId), it.currentState)
		} ?: emptyList()
	}

	override fun toString(): String {
		return "PreferenceCenterState(preferenceCenter=$preferenceCenter)"
	}

	/** The subscription groups as loaded, with the fan's toggles applied. */
	val center: UserPreferenceCenter? get() = preferenceCenter

	/** Sets the group [id] on or off and marks it touched; other groups stay as they are. */
	fun toggled(id: String, isEnabled: Boolean): PreferenceCenterInfo {
		val center = preferenceCenter ?: return this
		return PreferenceCenterInfo(center.copy(sections = center.sections.map { section ->
			section.copy(preferences = section.preferences.map {
				if (it.preferenceId == id) it.copy(currentState = isEnabled, hasBeenTouched = true) else it
			})
		}))
	}

	/** Titles of the groups [getPreferenceItems] would send, in screen order. */
	fun changedTitles(): List<String> =
		preferenceCenter?.sections?.flatMap { it.preferences }
			?.filter { it.hasBeenTouched && it.initialState != it.currentState }
			?.map { it.preferenceTitle } ?: emptyList()

	/** After a save: the saved groups' current state becomes their initial one. */
	fun saved(failedIds: List<String?>): PreferenceCenterInfo {
		val center = preferenceCenter ?: return this
		return PreferenceCenterInfo(center.copy(sections = center.sections.map { section ->
			section.copy(preferences = section.preferences.map {
				if (it.preferenceId in failedIds) it else it.copy(initialState = it.currentState, hasBeenTouched = false)
			})
		}))
	}
}

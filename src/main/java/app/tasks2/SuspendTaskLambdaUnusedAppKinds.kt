package app.tasks2

import app.checkout.errors.DispatchRestaurantViewModel
import app.checkout.errors.FailedToFetchOrderTimesError
import app.checkout.errors.OrderTimesLogTag
import app.common.Logger
import app.preferences.PopBack
import app.preferences.PreferenceCenterViewModel
import app.preferences.PreferenceSaveLogTag
import app.preferences.PreferenceState
import app.preferences.SetUserPreferencesError
import app.preferencewrite.PreferenceWrite
import app.settings.SettingsStore
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.coroutines.flow.update

/*
 * Cut verbatim from SuspendTaskLambda.kt (hmerged): app kinds that nothing in the tree constructs: 5 (preference
 * center save), 13 (dispatch restaurant order times), 15 (settings store preference write). They need
 * PreferenceCenterViewModel members, DispatchRestaurantViewModel, SettingsStore, PreferenceWrite, z7/vl shrunk
 * names and app.common.Logger, defined nowhere. Stays out of the build (pending-new.txt).
 */
public class SuspendTaskLambda(
  public var firstArg: Any?,
  public var secondArg: Any?,
  public val thirdArg: Any?,
  public val resumeKind: Int,
) : suspend (Any?) -> Any? {
      5 -> {
        val viewModel = secondArg as PreferenceCenterViewModel
        val changes = thirdArg as List<Any?>
        runCatching {
          viewModel.isSaving.update { true }
          viewModel.userRepository.setUserPreferences(changes)
        }.onSuccess { results ->
          viewModel.finishSaving()
          // A null result or any status other than exactly "success" counts as failed; a null
          // result adds a null id.
          val failedIds = results.filter { it?.status != "success" }.map { it?.groupId }
          val savedIds = viewModel.state.value.center?.sections
            ?.flatMap { it.preferences }
            ?.filter { !failedIds.contains(it.id) }
            ?.map { it.id ?: "" }
          if (savedIds != null) {
            val center = viewModel.state.value.center
            if (center != null) {
              val sections = center.sections.map { section ->
                section.copy(
                  preferences = section.preferences.map { model ->
                    if (savedIds.contains(model.id)) {
                      // The current selection becomes the new baseline, which clears the changed
                      // and updating flags.
                      model.copy(initiallySelected = model.selected, isChanged = false, isUpdating = false)
                    } else {
                      model
                    }
                  },
                )
              }
              val updatedCenter = center.copy(sections = sections)
              viewModel.state.update { PreferenceState(updatedCenter) }
            }
          }
          // The screen pops back only when every result succeeded; otherwise it stays open and the
          // dialog lists the titles of the failed preferences.
          if (failedIds.isEmpty()) {
            viewModel.sendEvent(PopBack(true))
          } else {
            val failedTitles = viewModel.state.value.center?.sections
              ?.flatMap { it.preferences }
              ?.filter { failedIds.contains(it.id) }
              ?.map { it.title }
            viewModel.dialog.update { SetUserPreferencesError(failedTitles ?: emptyList()) }
          }
        }.onFailure { error ->
          viewModel.finishSaving()
          Logger.logError(error, PreferenceSaveLogTag)
          viewModel.sendEvent(PopBack(false))
        }
        return Unit
      }
      13 -> {
        val restaurant = thirdArg as RestaurantDisplayModel
        val viewModel = secondArg as DispatchRestaurantViewModel
        runCatching {
          viewModel.orderTimesRepository.getOrderTimes(restaurant.id)
        }.onSuccess { orderTimes ->
          viewModel.onOrderTimesLoaded(restaurant, orderTimes, true)
        }.onFailure { error ->
          Logger.logError(error, OrderTimesLogTag)
          // On failure, onOrderTimesLoaded is not called; only the error state is set.
          viewModel.setState(FailedToFetchOrderTimesError)
        }
        return Unit
      }
      15 -> {
        val dataStore = (firstArg as SettingsStore).dataStore
        val key = secondArg as z7.d_2
        val value = thirdArg as Long?
        return vl.v9_2.c(dataStore, PreferenceWrite(key, value, null, 15))
      }
}

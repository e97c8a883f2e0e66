package app.ui.deals

// Navigation-compose's dialog host (its DialogHost and the lifecycle observers of its dialog entries), which the
// shrinker merged into NavigationIntents: it reads DialogNavigator members that are internal to the library, and
// nothing of the app calls it (the app's dialogs go through the library). Moved here verbatim from
// NavigationIntents.kt; stays out of the build.

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import app.events.activity.ActivityMapEvent
import app.events.activity.ActivityPhoneEvent
import app.events.activity.ActivityWebViewIntent
import app.netstate.Insights

object NavigationIntents {

    @Composable
    fun DialogDestinations(navController: DialogNavigator) {
        val saveableStateHolder = rememberSaveableStateHolder()
        val snapshotList = navController.backStack.collectAsState()
        val initialValue = snapshotList.value
        val inspectionMode = LocalInspectionMode.current
        // Only entries that are at least started are shown, except in preview
        val dialogEntries = remember(initialValue) {
            val list = mutableStateListOf<NavBackStackEntry>()
            list.addAll(initialValue.filter { entry ->
                inspectionMode || entry.lifecycle.currentState >= Lifecycle.State.STARTED
            })
            list
        }
        // Adds entries on ON_START and removes them on ON_STOP, so a dialog can show or hide
        // without any back stack change.
        DialogObservers(dialogEntries, snapshotList.value)
        val contentFlow = navController.transitionInProgress
        val contentState = contentFlow.collectAsState()
        val excludedEntries = remember { mutableStateListOf<NavBackStackEntry>() }
        dialogEntries.forEach { entry ->
            val holder = entry.destination as DialogNavigator.Destination
            Dialog(
                onDismissRequest = { navController.dismiss(entry) },
                properties = holder.dialogProperties,
                content = {
                    DisposableEffect(entry) {
                        // While its dialog is composed, an entry is held here so the effect below
                        // never completes its transition early. Disposal completes it instead.
                        excludedEntries.add(entry)
                        onDispose {
                            navController.onTransitionComplete(entry)
                            excludedEntries.remove(entry)
                        }
                    }
                    ViewModelHelpers.ProvideViewModelStores(entry, saveableStateHolder) {
                        holder.content(entry)
                    }
                }
            )
        }
        // Completes transitions for entries that have left the back stack and have no composed
        // dialog, since no onDispose will run for them.
        LaunchedEffect(contentState.value, excludedEntries) {
            contentState.value.forEach { entry ->
                if (!navController.backStack.value.contains(entry) && !excludedEntries.contains(entry)) {
                    navController.onTransitionComplete(entry)
                }
            }
        }
    }

    @Composable
    fun DialogObservers(observers: MutableList<NavBackStackEntry>, visibleEntries: Collection<NavBackStackEntry>) {
        val inspectionMode = LocalInspectionMode.current
        for (entry in visibleEntries) {
            val lifecycle = entry.lifecycle
            DisposableEffect(lifecycle) {
                val observer = LifecycleEventObserver { _, event ->
                    if (inspectionMode && !observers.contains(entry)) {
                        observers.add(entry)
                    }
                    if (event == Lifecycle.Event.ON_START && !observers.contains(entry)) {
                        observers.add(entry)
                    }
                    if (event == Lifecycle.Event.ON_STOP) {
                        observers.remove(entry)
                    }
                }
                lifecycle.addObserver(observer)
                onDispose { lifecycle.removeObserver(observer) }
            }
        }
    }

}

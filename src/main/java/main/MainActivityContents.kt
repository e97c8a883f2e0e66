package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.di2.MainActivityEventCollector
import com.selnonex.dairyqueen.MainActivity

/** The main activity's snackbars: its view model's snackbar events (MainActivityEventCollector kind 0). */
@Composable
fun SnackbarContent(activity: MainActivity) {
    MainActivityEventCollector(activity, 0).invoke(currentComposer, 0)
}

/** The main activity's success modals: its view model's modal events (MainActivityEventCollector kind 1). */
@Composable
fun ModalContent(activity: MainActivity) {
    MainActivityEventCollector(activity, 1).invoke(currentComposer, 0)
}

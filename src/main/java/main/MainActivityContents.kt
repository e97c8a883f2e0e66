package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.di2.MainActivityEventCollector
import com.selnonex.dairyqueen.MainActivity
import h3.ComposeBridge

/** The main activity's snackbars: the compiled body MainActivityEventCollector kind 0. */
@Composable
fun SnackbarContent(activity: MainActivity) = eventContent(MainActivityEventCollector(activity, 0))

/** The main activity's success modals: the compiled body MainActivityEventCollector kind 1. */
@Composable
fun ModalContent(activity: MainActivity) = eventContent(MainActivityEventCollector(activity, 1))

@Suppress("UNCHECKED_CAST")
@Composable
private fun eventContent(body: MainActivityEventCollector) {
    (ComposeBridge.content(body) as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
}

package com.selnonex.dairyqueen.features.dispatch.details.missingitems

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import app.ui2.DispatchItemsUnavailableDialog

/**
 * The sheet telling that items of a delivery order are not available at the delivering store. Its
 * button closes the sheet as back would.
 */
@Composable
fun DispatchErrorScreen() {
    val backDispatcherOwner = LocalOnBackPressedDispatcherOwner.current
    DispatchItemsUnavailableDialog(
        onDismiss = { backDispatcherOwner?.onBackPressedDispatcher?.onBackPressed() }
    )
}

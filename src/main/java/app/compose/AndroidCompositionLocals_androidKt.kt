package app.compose

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.LifecycleOwner

/**
 * androidx.compose.ui.platform.AndroidCompositionLocals_androidKt (ui 1.11.2) as the code reads it: its private static
 * fields in declaration order under their shrunk letters (a LocalConfiguration, b LocalContext, c LocalResources,
 * f LocalView), beside the public getters. The library facade's fields are private and Kotlin does not see the
 * facade, so the callers import this one.
 */
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a: ProvidableCompositionLocal<Configuration> = LocalConfiguration

    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext

    @JvmField
    val c: ProvidableCompositionLocal<Resources> = LocalResources

    @JvmField
    val f: ProvidableCompositionLocal<View> = LocalView

    @JvmStatic
    fun getLocalContext(): ProvidableCompositionLocal<Context> = LocalContext

    @JvmStatic
    fun getLocalView(): ProvidableCompositionLocal<View> = LocalView

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getLocalLifecycleOwner(): ProvidableCompositionLocal<LifecycleOwner> =
        androidx.compose.ui.platform.LocalLifecycleOwner
}

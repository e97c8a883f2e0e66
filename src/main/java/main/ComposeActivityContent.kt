package main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.di2.MainNavContent
import com.selnonex.dairyqueen.ComposeActivity

/** The compose shell's content: the themed main navigation host (MainNavContent kind 0). */
@Composable
fun ComposeActivityContent(activity: ComposeActivity) {
    MainNavContent(activity, 0).invoke(h3.s_2.of(currentComposer), 0)
}

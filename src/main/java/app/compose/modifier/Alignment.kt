package app.compose.modifier

import w3.c_2

/** Alignment.Companion members under the app's name Alignment (see w3.c_2). */
object Alignment {
    @JvmField val topStart: w3.j_2 = c_2.a
}

package app.compose.layout

import w3.c_2

/** Alignment.Companion members under the app's name Alignment (see w3.c_2). */
object Alignment {
    @JvmField val TopStart: w3.j_2 = c_2.a
    @JvmField val CenterVertically: w3.i_2 = c_2.k
    @JvmField val CenterHorizontally: w3.h_2 = c_2.n
}

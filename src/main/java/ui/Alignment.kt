package ui

import w3.c_2

/** Alignment.Companion members under the app's name Alignment. */
object Alignment {
    @JvmField val CenterVertically: w3.i_2 = c_2.k
    @JvmField val CenterHorizontally: w3.h_2 = c_2.n
}

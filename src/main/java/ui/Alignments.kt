/*
 * Exposes c_2's alignment values under several spellings; names that read the same c_2 field hold
 * the very same object, so equality and identity agree across spellings.
 */
package ui

import w3.c_2

/** Alignment.Companion under the app's spellings. */
object Alignments {
    /**
     * topStart, TOP_START and TopStart all read c_2.a.
     */
    @JvmField val topStart: w3.j_2 = c_2.a
    @JvmField val TOP_START: w3.j_2 = c_2.a
    @JvmField val bottomCenter: w3.j_2 = c_2.h
    @JvmField val Top: w3.i_2 = c_2.j
    @JvmField val CENTER_VERTICALLY: w3.i_2 = c_2.k
    /**
     * start, Start and START all read c_2.m.
     */
    @JvmField val start: w3.h_2 = c_2.m
    @JvmField val Start: w3.h_2 = c_2.m
    @JvmField val START: w3.h_2 = c_2.m
    @JvmField val centerHorizontally: w3.h_2 = c_2.n
    @JvmField val CenterHorizontally: w3.h_2 = c_2.n
    @JvmField val CenterVertically: w3.i_2 = c_2.k
    @JvmField val centerVertically: w3.i_2 = c_2.k
    @JvmField val TopStart: w3.j_2 = c_2.a
    @JvmField val top: w3.i_2 = c_2.j
}

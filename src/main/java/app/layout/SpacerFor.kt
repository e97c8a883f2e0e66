package app.layout

import androidx.compose.runtime.Composable

/** A vertical gap of [inset] (a spacing token, a Dp or a number of dp), as the account hub spaces its sections. */
@Composable
fun SpacerFor(inset: Any?) = components.VerticalSpacer(height = inset)

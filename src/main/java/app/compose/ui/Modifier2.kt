package app.compose.ui

/** Modifier under another app name; every w3.q_2 is one. */
interface Modifier2 : ui.Modifier2

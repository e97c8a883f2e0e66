package ui

/** Modifier (the app's name for the library's Modifier; w3.q_2 is one). */
interface Modifier : androidx.compose.ui.Modifier

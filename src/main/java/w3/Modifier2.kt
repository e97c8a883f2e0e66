package w3

/** Modifier (a third app name; q_2 is one). */
interface Modifier2 : ui.Modifier2

package ui

/** Modifier (a second app name; w3.q_2 is one). */
interface Modifier2 : Modifier

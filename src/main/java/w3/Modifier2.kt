package w3

/** Modifier (a third app name; q_2 is one). */
interface Modifier2 : ui.Modifier2, app.modifier.Modifier2, app.compose.layout.Modifier2, app.compose.modifier.Modifier2,
    app.compose.ui.Modifier2

package components

import f4.a_2

/** The app bar's navigation button: its icon, the icon's description, the click and whether it takes clicks. */
class NavigationAction(
    val icon: a_2,
    val contentDescription: String,
    val onClick: Function0<*>,
    val enabled: Boolean,
)

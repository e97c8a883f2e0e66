package app.productoptions

import d5.g_2

/**
 * The values of one option row as Kotlin properties, so the row states written in Kotlin can
 * override them and Java readers still call getTitle(), getOnClick() and the rest.
 */
abstract class OptionItemProperties {
    abstract val title: String?
    abstract val subtitle: String?
    abstract val description: String?
    abstract val state: CustomizeButtonState?
    abstract val badge: g_2?
    abstract val onClick: (() -> Unit)?
}

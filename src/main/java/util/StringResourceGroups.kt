package util

/**
 * A string resource read inside its own replace group, as the compiled composables inline it: startReplaceGroup(key)
 * on [composer], stringResource(id) through [resourceComposer], then the group's end ([isNode] as the code passes it).
 */
fun groupedStringResource(composer: h3.s_2, key: Int, id: Int, resourceComposer: Any, isNode: Boolean): String {
    composer.X(key)
    val text = app.ui.deals.u8_2.g(id, resourceComposer)
    composer.p(isNode)
    return text
}

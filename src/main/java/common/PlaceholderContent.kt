package common

/**
 * A graph content that shows [text] in the middle of the screen (placeholderScreen): the compiled
 * composable lambda's body, called with the animated scope, the back stack entry, the composer and
 * its flags.
 */
class PlaceholderContent(private val text: String) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?): Any? {
        placeholderScreen(text, composer!!, 0)
        return Unit
    }
}

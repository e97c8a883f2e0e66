package inputs

/**
 * An input callback that ignores every edit: the contact-info screen's name and email fields
 * (kinds 25, 26, 27) show the checkout's values without taking changes; only the phone field is
 * editable there.
 */
class NoOpInputLambda(@JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = Unit
}

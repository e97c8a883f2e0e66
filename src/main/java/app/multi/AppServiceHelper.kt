package app.multi

/**
 * One class the shrinker merged several small two-value holders into; [kind] tells which holder
 * an instance is and [primary] / [secondary] are its values:
 *
 * - 6: a connected Custom Tabs service ([primary] the service, [secondary] its component name).
 * - 7: an install-referrer connection ([primary] the job the referrer details complete,
 *   [secondary] the referrer client).
 * - a constraint anchor ([primary] the container it writes to, [secondary] the anchor's name).
 * - a single value (kind 0, [primary] the value), as the phone-number metadata registry builds.
 */
class AppServiceHelper(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) {
    constructor(value: Any?) : this(0, value, null)
}

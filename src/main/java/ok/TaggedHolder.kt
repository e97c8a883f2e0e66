package ok

import app.account.f3_2

class TaggedHolder {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Delegates to the two-argument constructor, storing the argument as value with kind set to 5.
     */
    constructor(localeProvider: f3_2) : this(localeProvider, 5)
}

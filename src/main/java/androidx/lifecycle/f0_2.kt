package androidx.lifecycle

/** MutableLiveData under its shrunk name; j = setValue (called on the main thread). */
class f0_2<T> : MutableLiveData<T> {
    constructor() : super()

    constructor(value: T) : super(value)

    fun j(value: T) {
        setValue(value)
    }
}

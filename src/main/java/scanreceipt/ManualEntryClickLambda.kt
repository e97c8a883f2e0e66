package scanreceipt

/** Manual entry's click ([kind] 0): records the click, then opens manual entry with the screen's [title]. */
class ManualEntryClickLambda(
    private val record: Function0<*>,
    private val onManualEntryPressed: Function1<*, *>,
    private val title: String,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        record.invoke()
        @Suppress("UNCHECKED_CAST")
        (onManualEntryPressed as Function1<Any?, Any?>).invoke(title)
        return Unit
    }
}

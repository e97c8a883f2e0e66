/*
 * Forwards back gesture start, progress, completion and cancellation to an OnBackPressedCallback,
 * wrapping each event in BackEventInfo.
 */
package backnavigation

internal class BackCallbackAdapter(
    private val callback: OnBackPressedCallback,
    info: c9.g_2,
) : c9.e_2(
    info,
    callback.isEnabled,
) {

    private var enableFromAdapter = true

    override fun d(event: c9.b_2) {
        callback.handleOnBackStarted(BackEventInfo(event))
    }

    override fun c(event: c9.b_2) {
        callback.handleOnBackProgressed(BackEventInfo(event))
    }

    override fun b() {
        callback.handleOnBackPressed()
    }

    override fun a() {
        callback.handleOnBackCancelled()
    }

    /**
     * Effective state is the AND of both flags; setEnabled(true) with a disabled callback still
     * passes false.
     */
    fun setEnabled(enabled: Boolean) {
        enableFromAdapter = enabled
        f(enabled && callback.isEnabled)
    }
}

/*
 * Builds a warning for an out-of-range sample rate: branch 0 reports below 0, and any other branch
 * reports above 100.
 */
package sampling

class SampleRateMessage(val branch: Int, val sampleRate: Float) : () -> Any {
    override fun invoke(): Any =
        if (branch == 0) {
            "Sample rate value provided $sampleRate is below 0, setting it to 0."
        } else {
            "Sample rate value provided $sampleRate is above 100, setting it to 100."
        }
}

package listeners

/** Told the value a step counter's minus or plus button asks for (the count one below or above the shown one). */
interface StepCounterListener {
    fun onStepValueChanged(value: Int)
}

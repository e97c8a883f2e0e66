package app.ordertime

data class ValueLabel(val value: Any?, val label: String) {
    /**
     * Anything that renders this through toString shows only the label, never the value.
     */
    override fun toString(): String {
        return label
    }
}

package app.pricing

/** Maps prices for analytics: over a formatter, or of a kind (24). */
class PriceMapper {
    @JvmField val formatter: Any?
    @JvmField val kind: Int

    constructor(formatter: Any?) {
        this.formatter = formatter
        kind = 0
    }

    constructor(kind: Int) {
        formatter = null
        this.kind = kind
    }
}

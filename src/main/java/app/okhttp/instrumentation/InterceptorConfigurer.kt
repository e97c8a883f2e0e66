/*
 * Configures or describes a request-tracing interceptor: kind 0 attaches a core instance, and any
 * other kind writes the interceptor's sample rate and traced header types into a configuration
 * map.
 */
package app.okhttp.instrumentation

import compose.TelemetryHeaderType
import compose.TelemetryHeaderTypes
import core.CoreInstance
import kotlin.NoWhenBranchMatchedException

class InterceptorConfigurer : Function1<Any?, Unit> {
    @JvmField val kind: Int
    @JvmField val interceptor: RequestTracingInterceptor

    constructor(interceptor: RequestTracingInterceptor, kind: Int) {
        this.kind = kind
        this.interceptor = interceptor
    }

    override fun invoke(value: Any?) {
        when (this.kind) {
            0 -> {
                this.interceptor.attachCore(value as CoreInstance)
            }
            else -> {
                val map = value as MutableMap<String, Any?>
                map.put("okhttp_interceptor_sample_rate", this.interceptor.traceSampler.getSampleRate())
                // Header types from every traced host are flattened into one list, mapped by
                // ordinal, and collected into a set, so repeats across hosts are stored once.
                val headerTypes = this.interceptor.tracedHeaderTypes.values.flatten()
                val telemetryTypes = headerTypes.map {
                    // Mapping is by ordinal position, so reordering the source enum would silently
                    // change which telemetry type is reported.
                    when (it.ordinal) {
                        0 -> TelemetryHeaderType.DATADOG
                        1 -> TelemetryHeaderType.B3
                        2 -> TelemetryHeaderType.B3MULTI
                        3 -> TelemetryHeaderType.TRACECONTEXT
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                map.put("okhttp_interceptor_header_types", TelemetryHeaderTypes(telemetryTypes.toSet()))
            }
        }
    }
}

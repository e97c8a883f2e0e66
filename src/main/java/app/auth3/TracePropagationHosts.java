/*
 * Exposes a static map, built once at class load, from a single API host name to the set of trace
 * propagation styles DATADOG and TRACECONTEXT.
 */
package app.auth3;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public abstract class TracePropagationHosts {
    public static final Map tracePropagationStyles;

    static {
        Set set = kotlin.collections.c_2.g0(new hh.b_2[]{hh.b_2.DATADOG, hh.b_2.TRACECONTEXT});
        tracePropagationStyles = m10.i_2.c(new Pair("prod-api.example", set));
    }
}

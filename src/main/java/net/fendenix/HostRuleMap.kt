package net.fendenix

import java.util.Locale

import okhttp3.HttpUrl

/**
 * A map of hostname keys to their associated rules. Keys are lowercased.
 *
 * Keys support:
 * - Exact host match: `example.com`
 * - Parent domain match: `example.com` also matches `api.example.com`, `cdn.example.com`, etc.
 * - Global wildcard: `*` (matches all hosts)
 */
class HostRuleMap(rules: Map<String, Set<String>>) {

    /**
     * Keys are lowercased so they can match HttpUrl.host, which OkHttp always returns in
     * lowercase. If two keys differ only by case, mapKeys keeps the value of the later one.
     */
    val normalized: Map<String, Set<String>> =
        rules.mapKeys { (k, _) -> k.lowercase(Locale.US) }

    /**
     * Look up rules for [url]. Tries exact host match first, then the first key the host
     * is a subdomain of, then the global `*` wildcard. Returns an empty set if no rules match.
     */
    fun matchRules(url: HttpUrl): Set<String> {
        val host = url.host

        // 1. Exact match
        normalized[host]?.let { return it }

        // 2. Parent domain match — the host ends with "." followed by the key.
        for ((pattern, ruleIds) in normalized) {
            // The leading dot means "example.com" matches "api.example.com" but not
            // "badexample.com". Keys are tried in insertion order and the first match wins, so a
            // broader key listed earlier beats a more specific one.
            if (host.endsWith(".$pattern")) return ruleIds
        }

        // 3. Global wildcard (no host restriction)
        normalized["*"]?.let { return it }

        return emptySet()
    }

    /** Returns `true` if the host of [url] has any configured rules (exact, parent domain, or global). */
    fun hasRuleFor(url: HttpUrl): Boolean {
        val host = url.host
        // True exactly when matchRules would find a key, including keys whose rule set is empty.
        return normalized.keys.any { pattern ->
            when {
                pattern == "*" -> true
                pattern == host -> true
                else -> host.endsWith(".$pattern")
            }
        }
    }
}

package app.dispatch11

import deeplink.UriDeepLinkConverter

/**
 * Shared adapter for many callback interfaces; [kind] selects the behaviour where
 * several variants exist and [delegate] holds the wrapped object.
 */
class DelegatingHandler(@JvmField var delegate: Any?, @JvmField val kind: Int) {

    constructor(uriDeepLinkConverter: UriDeepLinkConverter) : this(uriDeepLinkConverter, 2)
}

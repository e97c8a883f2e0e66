package shared

import deeplink.UriDeepLinkConverter

/** The link converter for content-card routes: the app's URI converter. */
class DeepLinkConverter(uriDeepLinkConverter: UriDeepLinkConverter) {

    @JvmField
    val converter: UriDeepLinkConverter = uriDeepLinkConverter
}

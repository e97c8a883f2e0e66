package deeplink

class DeepLinkConverterOwner(uriDeepLinkConverter: UriDeepLinkConverter) {

    @JvmField
    val uriDeepLinkConverter: UriDeepLinkConverter = uriDeepLinkConverter

    /** The converter under the name the deep-link handler reads. */
    val converter: UriDeepLinkConverter
        get() = uriDeepLinkConverter
}

package deeplink

class DeepLinkConverterHolder(uriDeepLinkConverter: UriDeepLinkConverter) {

    @JvmField
    val uriDeepLinkConverter: UriDeepLinkConverter = uriDeepLinkConverter
}

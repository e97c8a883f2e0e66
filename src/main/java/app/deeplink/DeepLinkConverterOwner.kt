package deeplink

class DeepLinkConverterOwner(uriDeepLinkConverter: UriDeepLinkConverter) {

    @JvmField
    val uriDeepLinkConverter: UriDeepLinkConverter = uriDeepLinkConverter
}

package deeplink

class DeepLinkConverterWrapper(uriDeepLinkConverter: UriDeepLinkConverter) {

    @JvmField
    val uriDeepLinkConverter: UriDeepLinkConverter = uriDeepLinkConverter
}

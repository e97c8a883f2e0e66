package app.loyalty.model

/**
 * How a deal or reward image is backed: artwork tinted with a color, or the image alone.
 */
interface RedeemableBackground {

    /**
     * Tinted artwork drawn under the image: the first commit's app/loyalty/model/TransparentColor.java.
     */
    typealias TransparentColor = app.loyalty.model.TransparentColor

    /**
     * The image alone, cropped to fill.
     */
    open class ImageBackground : RedeemableBackground

    /**
     * The default style, which shows the image alone.
     */
    data object Default : ImageBackground()
}

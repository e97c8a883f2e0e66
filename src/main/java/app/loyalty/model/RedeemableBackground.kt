package app.loyalty.model

/**
 * How a deal or reward image is backed: artwork tinted with a color, or the image alone.
 */
interface RedeemableBackground {

    /**
     * Tinted artwork drawn under the image. [color] is the packed color value.
     */
    data class TransparentColor(val image: Int, val color: Long) : RedeemableBackground

    /**
     * The image alone, cropped to fill.
     */
    open class ImageBackground : RedeemableBackground

    /**
     * The default style, which shows the image alone.
     */
    data object Default : ImageBackground()
}

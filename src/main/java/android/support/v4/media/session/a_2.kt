package android.support.v4.media.session

import app.loyalty.model.RedeemableBackground
import app.loyalty.model.RedeemableCategory

/** Shared helpers of the deal and reward screens, merged by the shrinker under one name. */
object a_2 {

    /** A deal's or reward's product category as the analytics events name it ("Cake", "Food", ...). */
    @JvmStatic
    fun e(category: RedeemableCategory?): String? = when (category) {
        RedeemableCategory.CAKE -> "Cake"
        RedeemableCategory.FOOD -> "Food"
        RedeemableCategory.TREAT -> "Treat"
        RedeemableCategory.OTHER -> "Other"
        RedeemableCategory.NONE -> "None"
        null -> null
    }

    /**
     * How a deal's or reward's image is backed on its detail screen. No per-category artwork is in the app's
     * resources, so every category shows its image alone (the default style, as the reward detail shows it).
     */
    @JvmStatic
    fun a(category: RedeemableCategory?): RedeemableBackground = RedeemableBackground.Default
}
